/*
 * Gson-mapped flags and messages for the sparkable and disable_like JSON keys, all nullable with
 * null defaults.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * disableLikeMessage is typed Any?, so it accepts whatever JSON value type arrives.
 */
data class ProfileAction(

        @field:SerializedName("sparkable")
        val sparkable: Boolean? = null,

        @field:SerializedName("sparkable_message")
        val sparkableMessage: String? = null,

        @field:SerializedName("disable_like_message")
        val disableLikeMessage: Any? = null,

        @field:SerializedName("disable_like")
        val disableLike: Boolean? = null
)
