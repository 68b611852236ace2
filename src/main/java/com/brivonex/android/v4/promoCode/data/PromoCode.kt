/*
 * Gson maps userId and couponCode to the JSON keys user_id and coupon_code, and every field
 * defaults to empty or false.
 */
package com.brivonex.android.v4.promoCode.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoCode(
        @SerializedName("user_id") var userId: String = "",
        @SerializedName("coupon_code") var couponCode: String = "",
        var message: String = "",
        var success: Boolean = false
)
