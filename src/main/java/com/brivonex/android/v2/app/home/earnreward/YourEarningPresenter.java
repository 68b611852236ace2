/*
 * Fetches the user's earnings and redeem data as soon as it is constructed, pushes each field into
 * a YourEarningView, and turns clicks into either a move to the earnings-check screen or a redeem
 * request. The last Redeem received is kept in redeemData: the load fills it, the redeem button
 * reads its enableRedeem flag and requestSignature, and a successful redeem replaces it with the
 * server's answer. Each network callback returns early when the activity is destroyed or the view
 * is no longer active.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.Redeem;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v2.utils.Utils;

public class YourEarningPresenter {

    private static final String TAG = "YourEarningPresenter";
    private YourEarningView view;
    private AppCompatActivity mActivity;
    /**
     * Null until the first load response arrives; replaced by the response of a successful redeem.
     */
    private Redeem redeemData;

    public YourEarningPresenter(YourEarningFragment fragment, AppCompatActivity baseActivity) {
        this.view = fragment;
        this.mActivity = baseActivity;
        // The fetch starts inside the constructor, so the view must already accept showLoading
        // when the presenter is built.
        start();
    }

    private void start() {

        view.showLoading();
        Redeem.asModel(new ModelListener<Redeem>() {
            @Override
            public void onResponse(Redeem response) {

                // Callbacks can land after the screen is gone; returning here avoids touching a
                // destroyed activity or detached fragment, and leaves the loading state as it was.
                if (mActivity.isDestroyed() || (!view.isActive())) {
                    return;
                }
                view.hideLoading();
                // A null body only hides the spinner; whatever was shown before stays on screen.
                if (response != null) {
                    redeemData = response;
                    setData(redeemData);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mActivity.isDestroyed() || (!view.isActive())) {
                    return;
                }
                Logr.d(TAG, "onErrorResponse: " + ErrorHelper.getMsg(error));
                view.hideLoading();
                view.showError(ErrorHelper.getMsg(error));
            }
        });
    }

    /**
     * Each Redeem field maps to exactly one view call, so the same method serves both the first
     * load and a redeem response.
     */
    private void setData(Redeem response) {
        view.showEarnings(response.currency, response.earnings);
        view.showRedeemable(response.currency, response.redeemable);
        view.showRedeemMethods(response.redeemMethods);
        view.enableRedeem(response.enableRedeem);
        view.showTable(response.displayRequests, response.requestHtml);
        view.showRedeemableFooter(response.conditionsText);
        view.showCheckYourEarnings(response.displayEarnings);
    }

    public void onClick(View v, String selectedId, String paytm_number) {

        switch (v.getId()) {
            case R.id.check_earnings: {
                Analytics.track("referral_check_earnings_clicked");
                Intent i = new Intent(mActivity, CheckEarningsActivity.class);
                mActivity.startActivity(i);
                break;
            }
            case R.id.redeem: {
                // When the server has disabled redeeming, the click is ignored with no message.
                if (redeemData.enableRedeem) {
                    // Only this one method, matched case-insensitively, needs a valid phone
                    // number; for any other method the number is sent as given.
                    if (selectedId.equalsIgnoreCase("paytm") && (!Utils.isValidPhoneNumber(paytm_number))) {
                        view.showError("Enter a valid Phone Number");
                    } else {
                        callRedeemApi(selectedId, paytm_number);
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    private void callRedeemApi(String selectedId, String paytm_number) {

        view.showLoading();
        // The request carries only the signature from the last response plus the chosen method and
        // number.
        Redeem redeem = new Redeem();
        redeem.requestSignature = redeemData.requestSignature;
        redeem.redeemMethod = selectedId;
        redeem.phoneNumber = paytm_number;
        redeem.postModel(new ModelListener<Redeem>() {
            @Override
            public void onResponse(Redeem response) {
                // Tracked on every successful response, before the liveness check.
                Analytics.track("referral_redeem_clicked");
                if (mActivity.isDestroyed() || (!view.isActive())) {
                    return;
                }

                view.hideLoading();
                if (response != null) {
                    // Replacing redeemData means the next redeem uses the new signature and
                    // enableRedeem flag.
                    setData(response);
                    redeemData = response;
                    Logr.d(TAG, "onResponse: " + redeemData.toJson());
                    ToastUtil.showGreenToastMsg(response.message, mActivity);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mActivity.isDestroyed() || (!view.isActive())) {
                    return;
                }
                Logr.d(TAG, "onErrorResponse: " + ErrorHelper.getMsg(error));
                view.hideLoading();
                view.showError(ErrorHelper.getMsg(error));
            }
        });
    }


}
