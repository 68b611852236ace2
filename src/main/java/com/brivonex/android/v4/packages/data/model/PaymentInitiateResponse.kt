/*
 * Carries the reply to a payment start: a message, a success flag and the "payload" object.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.Model

/**
 * Implements Model, unlike PaymentValidateResponse.
 */
data class PaymentInitiateResponse(
        @SerializedName("message")
        val message: String,
        @SerializedName("payload")
        val payloadPaymentInitiateResponse: PayloadPaymentInitiateResponse,
        @SerializedName("success")
        val success: Boolean
) : Model
