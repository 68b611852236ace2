/*
 * Holds the fields sent to start a payment, each written under the snake_case JSON key named in
 * its @SerializedName.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

/**
 * phoneNumber is the only nullable field, so every other value must be supplied.
 */
data class PaymentInitiateRequest(
        @SerializedName("action")
        val action: String,
        @SerializedName("discount_name")
        val discountName: String,
        @SerializedName("package_sku")
        val packageSku: String,
        @SerializedName("payment_method_code")
        val paymentMethodCode: String,
        @SerializedName("method_name")
        val methodName: String,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("is_recurring")
        val isRecurring: Boolean
)
