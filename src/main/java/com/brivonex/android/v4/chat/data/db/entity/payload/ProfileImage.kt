/*
 * Gson-mapped photo entry with thumbnail and url strings, a numeric photo_id, and a caption typed
 * Any?, so any JSON value type is accepted.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class ProfileImage(

        @field:SerializedName("thumbnail")
        val thumbnail: String? = null,

        @field:SerializedName("photo_id")
        val photoId: Int? = null,

        @field:SerializedName("caption")
        val caption: Any? = null,

        @field:SerializedName("url")
        val url: String? = null
)
