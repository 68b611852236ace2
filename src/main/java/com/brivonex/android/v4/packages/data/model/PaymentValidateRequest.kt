/*
 * Describes a payment validation call: it nests a PaymentResRequest under "payment_response"
 * beside uuid, status, method and recurring flag.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the nested token may be null.
 */
data class PaymentValidateRequest(
        @SerializedName("payment_method_code")
        val paymentMethodCode: String,
        @SerializedName("payment_response")
        val paymentResRequest: PaymentResRequest,
        @SerializedName("payment_status")
        val paymentStatus: String,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("method_name")
        val methodName: String,
        @SerializedName("is_recurring")
        val isRecurring: Boolean
)
