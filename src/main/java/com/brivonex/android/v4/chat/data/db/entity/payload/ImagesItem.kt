package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * One photo of a spark sender's profile; keys the response omits stay null.
 */
data class ImagesItem(
        @field:SerializedName("url")
        val url: String? = null,
        @field:SerializedName("thumbnail")
        val thumbnail: String? = null
)
