/*
 * One sticker category, parsed by Gson and stored by Room in the stickers table keyed by category
 * id; Room needs a type converter such as StickersTypeConverter to store the nested sticker list.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "stickers")
data class StickersPayloadItem(
    @SerializedName("icon_url")
    val iconUrl : String?=null,
    @SerializedName("category_name")
    val categoryName : String?=null,
    @PrimaryKey
    @SerializedName("category_id")
    val categoryId : Int?=null,
    @SerializedName("gender")
    val gender : String?=null,
    @SerializedName("stickers_data")
    val stickersData : List<StickersDataItem>?=null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore enabled and position.
     */
    var enabled: Boolean = true
    var position: Int = 0
}
