/*
 * Callback fired when the Mpesa dialog closes, passing back the package name, currency code,
 * integer amount, pending SKU, user contact, payment-mode listener and coupon code together.
 */
package com.brivonex.android.app.listener;

import com.brivonex.android.app.billing.TMBillingController;

public interface OnMpesaDialogClicked {
    void onMpesaDialogClosed(String packageName, String packageCurrencyCode,
                             int packageAmount,
                             String mPendingActionSku,
                             String userProfileContact,
                             TMBillingController.OnPaymentModeSelectedListener mOnPaymentModeSelectedListener, String couponCode);
}
