/*
 * Maps payment outcomes to the lowercase status strings in status.
 */
package com.brivonex.android.v4.other

enum class PaymentStatus(val status: String){
    FAILED("failed"),
    SUCCESS("success"),
    CANCELLED("cancelled"),
    PENDING("pending")
}
