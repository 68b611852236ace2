/*
 * Lowercase payment method codes; entry names match GATEWAYS_HEADERS one to one.
 */
package com.brivonex.android.v4.other

enum class GATEWAYS_METHODS(val param: String) {
    UPI("upi"),
    WALLET("wallet"),
    CARD("card"),
    OTHERS("others"),
    CREDPAY("credpay"),
}
