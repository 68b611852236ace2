/*
 * Gson-mapped group of five display strings under snake_case JSON keys.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only bannerText is declared nullable, and unlike the promo classes this one does not implement
 * Model.
 */
data class CredEligibilityLayout(
    @SerializedName("banner_text")
    val bannerText: String?,
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("sub_text")
    val subText: String,
    @SerializedName("title")
    val title: String
)
