/*
 * Gson reads and writes these fields under the snake_case JSON keys named in each annotation.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.Model

/**
 * Implements Model, and all three fields are declared non-null.
 */
data class ApplyPromoRequest(
    @SerializedName("coupon_code")
    val couponCode: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user_id")
    val userId: String
) :
    Model
