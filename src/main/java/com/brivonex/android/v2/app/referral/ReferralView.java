/*
 * Callbacks a referral sheet offers: presenter results, showing and hiding, and forwarded back
 * presses.
 */
package com.brivonex.android.v2.app.referral;

import com.brivonex.android.v2.app.commons.BaseView;

public interface ReferralView extends BaseView {
    void hideView();

    void showView();

    void onBackPressedEventReceived();

    void onCorrectReferralCode();

    void onInCorrectReferralCode(String message);

}
