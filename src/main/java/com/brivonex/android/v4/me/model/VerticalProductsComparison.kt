/*
 * Bundles select, select-plus and VIP product info with shared data, plus an optional current
 * offer and subscription.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys onto camelCase properties; only currentOffer and
 * meSubscription are nullable.
 */
@Keep
data class VerticalProductsComparison(
    @SerializedName("current_offer") val currentOffer: CurrentOffer?,
    val data: Data,
    @SerializedName("select_info") val selectInfo: ProductInfo,
    @SerializedName("selectplus_info") val selectPlusInfo: ProductInfo,
    @SerializedName("vip_info") val vipInfo: ProductInfo,
    @SerializedName("me_subscription") val meSubscription: MeSubscription?
)
