/*
 * Gives each payment method a readable label in app.
 */
package com.brivonex.android.v4.other

enum class PaymentMethod(val app: String) {
    GOOGLE_PLAY("Google Play"),
    PAYTM_WALLETS("Paytm wallets"),
    PAYTM_POSTPAID("Paytm Postpaid"),
    OTHER_UPI("OTHER UPI"),
    CRED_PAY("Cred Pay")
}
