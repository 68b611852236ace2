/*
 * Pairs a product title with an image URL.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * imageUrl is read from the JSON key image_url.
 */
@Keep
data class ProductTitleImage(
        val title: String,
        @SerializedName("image_url") val imageUrl: String
)
