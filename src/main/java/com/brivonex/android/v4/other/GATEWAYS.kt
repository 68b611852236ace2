/*
 * Payment gateway identifiers; GOOGLE and GOOGLE_PLAY carry different strings.
 */
package com.brivonex.android.v4.other

enum class GATEWAYS(val param: String) {
    PAYTM("paytm"),
    GOOGLE("google"),
    GOOGLE_PLAY("google play"),
    SETU("setu"),
    CREDPAY("credpay"),
    UPI("upi")
}
