/*
 * Lets Room store a Call as one JSON string column, using Gson to parse it in fromString and to
 * write it in toString.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CallConverter {
    @TypeConverter
    fun fromString(value: String?): Call? {
        // A null column value gives null without calling Gson.
        return value?.let {
            val listType = object : TypeToken<Call?>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toString(call: Call?): String {
        val fooType = object : TypeToken<Call>() {}.type
        return Gson().toJson(call, fooType)
    }
}
