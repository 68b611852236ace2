/*
 * Contract the referral sheet view calls into for code submission and closing.
 */
package com.brivonex.android.v2.app.referral;

public interface ReferralPresenter {
    void onSubmitBtnClicked(String referralCode);

    void onCrossClicked();

    void onDoneClicked();

    void setReferralView(ReferralView referralView);
}
