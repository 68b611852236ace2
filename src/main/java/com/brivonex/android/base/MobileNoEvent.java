package com.brivonex.android.base;

/**
 * A mobile number picked from the phone's hint dialog.
 */
public class MobileNoEvent extends BaseEvent {
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
