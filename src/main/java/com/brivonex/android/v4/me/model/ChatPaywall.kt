/*
 * Holds soft and hard title/subtitle pairs, a call-to-action text and a ttl string, each read from
 * the JSON key named in its annotation.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatPaywall(
    @SerializedName("title_soft")
    val titleSoft: String,
    @SerializedName("subtitle_soft")
    val subtitleSoft: String,
    @SerializedName("title_hard")
    val titleHard: String,
    @SerializedName("subtitle_hard")
    val subtitleHard: String,
    @SerializedName("cta_text")
    val ctaText: String,
    val ttl: String
)
