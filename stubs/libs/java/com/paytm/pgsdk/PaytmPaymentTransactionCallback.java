// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk, not served): a payment service, so no payment is ever made;
// every transaction ends in failure (unpaid).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle bundle);

    void networkNotAvailable();

    void onErrorProceed(String message);

    void someUIErrorOccurred(String message);

    void onErrorLoadingWebPage(int errorCode, String description, String failingUrl);

    void onTransactionCancel(String message, Bundle bundle);
}
