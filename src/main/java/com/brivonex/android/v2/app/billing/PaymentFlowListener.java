/*
 * A single-method contract for starting a payment, which GoogleBillingController implements to
 * begin a Google Play purchase.
 */
package com.brivonex.android.v2.app.billing;

import com.brivonex.android.app.billing.PaymentMode;

public interface PaymentFlowListener {
    void launchPurchaseFlow(PaymentMode paymentMode, String uuid, com.brivonex.android.io.model.Package product, PaytmBillingController.PAYTM_MODE paytmMode, Integer paymentMethodId, String source, String gateway, String productType);
}
