/*
 * Display titles for payment method groups, sharing entry names with GATEWAYS_METHODS.
 */
package com.brivonex.android.v4.other

enum class GATEWAYS_HEADERS(val param : String) {
    UPI("UPI Apps"),
    WALLET("Wallet & BNPL"),
    CARD("Cards"),
    OTHERS("Others"),
    CREDPAY("CRED pay")
}
