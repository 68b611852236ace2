/*
 * Validates a typed referral code through ReferralCode and closes the referral sheet, reporting
 * each outcome back to the attached ReferralView. setReferralView must be called before any other
 * method, since the view is used without a null check. Both the cross and the done actions end in
 * hideReferral, which clears the visible flag in app state and then collapses the sheet.
 */
package com.brivonex.android.v2.app.referral;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.ReferralCode;

public class ReferralPresenterImpl extends BasePresenterImpl implements ReferralPresenter {

    private ReferralView referralView;

    @Override
    public void setReferralView(ReferralView referralView) {
        this.referralView = referralView;
    }

    @Override
    public void onSubmitBtnClicked(final String referralCode) {
        // On a reply whose success flag is true, the raw typed string is stored, not a value taken
        // from the reply; a false flag shows the invalid_code string instead.
        ReferralCode.validateReferralCode(referralCode, new NetworkInteractionListener<ReferralCode>() {
            @Override
            public void onSuccess(ReferralCode result) {
                if (result.getSuccess()) {
                    ReferralCode.setReferralCode(referralCode);
                    referralView.onCorrectReferralCode();
                } else {
                    referralView.onInCorrectReferralCode(getApp()
                            .getString(R.string.invalid_code));
                }
            }

            @Override
            public void onFail(NetworkError networkError) {
                // The network error's own message is passed to the view unchanged.
                referralView.onInCorrectReferralCode(networkError.message);
            }
        });
    }

    @Override
    public void onCrossClicked() {
        hideReferral();
    }

    @Override
    public void onDoneClicked() {
        hideReferral();
    }

    private void hideReferral() {
        getApp().getAppState().setReferralVisible(false);
        referralView.hideView();
    }
}
