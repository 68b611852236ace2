/*
 * One sticker inside a category, with icon URL, name and id, each nullable and mapped from
 * snake_case JSON keys.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class StickersDataItem(
    @SerializedName("icon_url")
    val iconUrl : String?=null,
    @SerializedName("name")
    val name : String?=null,
    @SerializedName("id")
    val id : Int?=null
)
