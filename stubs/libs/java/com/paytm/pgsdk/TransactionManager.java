// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk, not served): a payment service, so no payment is ever made;
// every transaction ends in failure (unpaid).
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) { this.callback = callback; }

    public void setAppInvokeEnabled(boolean enabled) {}

    public void setShowPaymentUrl(String url) {}

    /** Nothing is charged: the callback hears that the payment could not proceed. */
    public void startTransaction(Activity activity, int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onErrorProceed("Paytm payments are not available"));
    }
}
