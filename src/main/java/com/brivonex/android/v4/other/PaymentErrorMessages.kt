/*
 * Holds one error key, generic_message, as the string in error.
 */
package com.brivonex.android.v4.other

enum class PaymentErrorMessages(val error: String) {
    GENERIC_MESSAGE("generic_message"),
}
