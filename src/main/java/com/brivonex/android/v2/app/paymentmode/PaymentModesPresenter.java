/*
 * Loads the payment options for a package and turns gateway button taps into purchase calls on
 * PaymentModesFragment. start posts a PaymentInitiate request. If the answer arrives while the
 * activity is alive and the fragment is added, it passes the gateways and uuid to showContent, or
 * an error message to showError. onClick maps each button id to a payment mode, a Paytm sub-mode,
 * an index and a display name.
 */
package com.brivonex.android.v2.app.paymentmode;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.PaymentInitiate;
import com.brivonex.android.v2.app.billing.PaytmBillingController;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.lang.ref.WeakReference;

public class PaymentModesPresenter {

    /**
     * Held weakly so a pending request does not keep the activity alive; both callbacks skip all
     * work once it is gone or destroyed.
     */
    private WeakReference<Activity> mWeakActivity;
    /**
     * Strong reference to the fragment; isActive on it guards every callback alongside the
     * activity check.
     */
    private PaymentModesFragment view;

    public PaymentModesPresenter(Activity mWeakActivity, PaymentModesFragment view) {
        this.view=view;
        this.mWeakActivity=new WeakReference<>(mWeakActivity);
    }

    public void start(String packageCode, String source) {
        // Shows the progress bar before posting; the success callback hides it once the response
        // passes the liveness check.
        view.showLoading();
        new PaymentInitiate(packageCode, source).postModel(new ModelListener<PaymentInitiate>() {
            @Override
            public void onResponse(PaymentInitiate paymentInt) {
                Activity activity = mWeakActivity.get();
                if (activity != null && !activity.isDestroyed() && view.isActive()) {
                    Logr.d("PaymentModesPresenter", "onResponse: " + paymentInt.toJson());
                    view.hideLoading();
                    // When the response lists no gateways, showContent is skipped, so no buttons
                    // appear and the uuid is not stored.
                    if (!CollectionUtil.isEmpty(paymentInt.paymentMethods))
                        view.showContent(paymentInt, paymentInt.paymentMethods,
                                paymentInt.uuid);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Activity activity = mWeakActivity.get();
                if (activity != null && !activity.isDestroyed() && view.isActive()) {
                    view.showError(ErrorHelper.getMsg(error));
                    Logr.d("PaymentModesPresenter", "onResponse: " + ErrorHelper.getMsg(error));
                }
            }
        });
    }

    public void onClick(View view, com.brivonex.android.io.model.Package product, String uuid) {
        // Each case fixes the gateway. The credit card button, for example, sends mode paytm with
        // sub-mode credit_card, index 3 and the name Credit Card. Google and UPI pass no Paytm
        // sub-mode, and ids that are not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.google_payment_button:
                this.view
                        .launchPurchaseFlow(PaymentMode.google, product.sku, uuid, product.currency,
                                product.price, null, 6, "Google Play", "");
                break;
            case R.id.paytm_cc_payment_button:
                this.view.launchPurchaseFlow(PaymentMode.paytm, product.sku, uuid,
                        product.currency, product.price,
                        PaytmBillingController.PAYTM_MODE.credit_card, 3, "Credit Card", "");
                break;
            case R.id.paytm_dc_payment_button:
                this.view.launchPurchaseFlow(PaymentMode.paytm, product.sku, uuid,
                        product.currency, product.price,
                        PaytmBillingController.PAYTM_MODE.debit_card, 4, "Debit Card", "");
                break;
            case R.id.paytm_nb_payment_button:
                this.view.launchPurchaseFlow(PaymentMode.paytm, product.sku, uuid,
                        product.currency, product.price,
                        PaytmBillingController.PAYTM_MODE.netbanking, 5, "Net Banking", "");
                break;
            case R.id.paytm_wallet_payment_button:
                this.view.launchPurchaseFlow(PaymentMode.paytm, product.sku, uuid,
                        product.currency, product.price,
                        PaytmBillingController.PAYTM_MODE.wallet, 1, "Paytm Wallet", "");
                break;
            case R.id.upi_payment_button:
                this.view.launchPurchaseFlow(PaymentMode.upi, product.sku, uuid,
                        product.currency, product.price, null, 2, "UPI", "");
                break;
            default:
                break;
        }
    }
}
