/*
 * Event carrying the results of a phone check: a TrustMeter, an int trustScore and the mobile
 * number. Each is set separately, so a subscriber may see a score without a meter; the defaults
 * are null, zero and null.
 */
package com.brivonex.android.base;

import com.brivonex.android.io.model.TrustMeter;

public class PhoneVerifyEvent extends BaseEvent {
    private TrustMeter trustMeter;
    private int trustScore;
    private String mobileNumber;

    public TrustMeter getTrustMeter() {
        return trustMeter;
    }

    public void setTrustMeter(TrustMeter trustMeter) {
        this.trustMeter = trustMeter;
    }

    public int getTrustScore() {
        return trustScore;
    }

    public void setTrustScore(int trustScore) {
        this.trustScore = trustScore;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
