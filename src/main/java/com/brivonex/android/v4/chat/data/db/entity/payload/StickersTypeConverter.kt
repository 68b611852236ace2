/*
 * Converts a sticker list to and from one JSON string with Gson, so Room can store the list in a
 * single column.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StickersTypeConverter {

    @TypeConverter
    fun fromString(value: String): List<StickersDataItem> {
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // StickersDataItem objects rather than maps.
        val listType = object : TypeToken<ArrayList<StickersDataItem?>?>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toString(list: List<StickersDataItem>?): String {
        val gson = Gson()
        val type = object : TypeToken<List<StickersDataItem>>() {

        }.type
        return gson.toJson(list, type)
    }
}
