/*
 * Holds the reply to a validation, reading the "payload" JSON object into payloadPaymentResponse.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

data class PaymentValidateResponse(
        @SerializedName("message")
        val message: String,
        @SerializedName("payload")
        val payloadPaymentResponse: PayloadPaymentResponse,
        @SerializedName("success")
        val success: Boolean
)
