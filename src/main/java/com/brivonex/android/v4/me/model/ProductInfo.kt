/*
 * Describes one product's purchase state and call-to-action, mapped from JSON.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * days_left and expiring_at are nullable strings, and each annotated property reads from the
 * snake_case key named in its SerializedName.
 */
@Keep
data class ProductInfo(
        val product_name: String,
        @SerializedName("cta_text") val ctaText: String,
        val has_ever_bought: Boolean,
        val product_expired: Boolean,
        val days_left: String?,
        val expiring_at: String?,
        @SerializedName("click_action") val clickAction: String,
    @SerializedName("is_trial_available") val isTrialAvailable: Boolean,
        val activation_status: String
)
