/*
 * Describes one feature row: a title, a string value for each of the three tiers, and an optional
 * image and info title.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * imageUrl and infoTitle are nullable, so they may be absent from the JSON.
 */
@Keep
data class FeatureDetails(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("info_title")
    val infoTitle: String?,
    val select: String,
    @SerializedName("select_plus")
    val selectPlus: String,
    val title: String,
    val vip: String
)
