/*
 * Gson-mapped record of a matched user, with JSON keys such as fname and profile_pic bound to
 * Kotlin property names through @field:SerializedName.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent JSON key leaves that field null.
 */
data class MatchUser(

        @field:SerializedName("fname")
        val fname: String? = null,

        @field:SerializedName("user_id")
        val userId: Int? = null,

        @field:SerializedName("is_select")
        val isSelect: Boolean? = null,

        @field:SerializedName("profile_pic")
        val profilePic: String? = null,

        @field:SerializedName("full_conv_link")
        val fullConvLink: String? = null,

        @field:SerializedName("age")
        val age: Int? = null,

        @field:SerializedName("profile_link")
        val profileLink: String? = null
)
