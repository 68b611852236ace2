/*
 * Holds transaction status codes. TXN_PENDING's string is PENDING, without the TXN_ prefix.
 */
package com.brivonex.android.v4.other

enum class PaytmResponseCodes(val status: String) {
    TXN_SUCCESS("TXN_SUCCESS"),
    TXN_PENDING("PENDING"),
    TXN_CANCELLED("TXN_CANCELLED"),
    TXN_FAILURE("TXN_FAILURE")
}
