/*
 * Maps each gateway filter to its lowercase parameter string.
 */
package com.brivonex.android.v4.other

enum class SHOWGATEWAYS(val param: String) {
    ALL("all"),
    NO_CRED_PAY("no_credpay")
}
