/*
 * Groups one Feature, a list of FeatureDetails rows and a ProductTitleImage for each of three
 * tiers: select, select plus and vip.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val feature: Feature,
    val features: ArrayList<FeatureDetails>,
    val select: ProductTitleImage,
    @SerializedName("select_plus")
    val selectPlus: ProductTitleImage,
    val vip: ProductTitleImage
)
