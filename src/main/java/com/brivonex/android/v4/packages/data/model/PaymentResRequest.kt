/*
 * Pairs a SKU with an optional token, nested as "payment_response" inside PaymentValidateRequest.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

data class PaymentResRequest(
        @SerializedName("sku")
        val sku: String,
        @SerializedName("token")
        val token: String?
)
