/*
 * Carries one offer's type, title, image reference, text colour and background colour, all as
 * plain strings mapped from snake_case JSON keys.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nothing here parses the colours or the image reference; they stay as raw strings.
 */
@Keep
data class CurrentOffer(@SerializedName("offer_type")
                        val offerType: String,
                        @SerializedName("offer_title")
                        val offerTitle: String,
                        @SerializedName("offer_image")
                        val offerImage: String,
                        @SerializedName("text_color")
                        val textColor: String,
                        @SerializedName("background_color")
                        val backgroundColor: String
)
