package com.brivonex.android.app.billing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.fragments.BuyPackageEventListener;

/**
 * Stand-in for the legacy in-app billing controller (Google Play / M-Pesa purchase of sparks and
 * Nitro), whose store is not available here. No purchase can be made or restored: every buy
 * request is answered as failed and nothing is ever reported as paid.
 */
public class TMBillingController {

    /** Told which payment mode the user picked for a purchase. */
    public interface OnPaymentModeSelectedListener {
        void onPaymentModeSelected(PaymentMode paymentMode);
    }

    private final BuyPackageEventListener mListener;

    public TMBillingController(Activity activity, Fragment fragment, BuyPackageEventListener listener) {
        this(activity, fragment, PaymentFor.spark, listener);
    }

    public TMBillingController(Activity activity, Fragment fragment, PaymentFor paymentFor,
                               BuyPackageEventListener listener) {
        mListener = listener;
    }

    /** The purchase cannot be made: reported as a failed buy. */
    public void askForSparkPaymentOption(String sku, String source, int sparkCount, String currency,
                                         String price, String pesaDialogText, String eiValue) {
        if (mListener != null) {
            mListener.onBuySparkFailure();
        }
    }

    /** The purchase cannot be made: reported as a failed buy. */
    public void askForNitroPaymentOption(String sku, String couponCode, int count, String currency,
                                         String price, OnPaymentModeSelectedListener listener) {
        if (mListener != null) {
            mListener.onBuySparkFailure();
        }
    }

    /** There is no store to restore from, so nothing is restored. */
    public void restorePurchases(boolean silent) {
    }

    /** No purchase flow is ever started, so no result is ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onDestroy() {
    }
}
