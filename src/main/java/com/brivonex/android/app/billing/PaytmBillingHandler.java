package com.brivonex.android.app.billing;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.fragments.BuyPackageEventListener;

/**
 * Stand-in for the legacy Paytm purchase handler of insta sparks, whose payment SDK is not
 * available here. No payment can be made: every purchase is answered as failed, never as paid.
 */
public class PaytmBillingHandler {

    public enum PAYTM_MODE {
        all, wallet, netbanking, credit_card, debit_card
    }

    private final BuyPackageEventListener mListener;

    public PaytmBillingHandler(Activity activity, Fragment fragment, BuyPackageEventListener listener,
                               PaymentFor paymentFor) {
        mListener = listener;
    }

    public void launchPurchaseFlow(String sku, String receiverId, String price, PAYTM_MODE paytmMode,
                                   String couponCode) {
        if (mListener != null) {
            mListener.onBuySparkFailure();
        }
    }

    public void onDestroy() {
    }
}
