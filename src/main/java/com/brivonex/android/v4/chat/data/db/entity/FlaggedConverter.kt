/*
 * Lets Room store a Flagged as JSON text using Gson, with fromString parsing and toString writing.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

class FlaggedConverter {
    @TypeConverter
    fun fromString(value: String?): Flagged? {
        // A null column gives a null Flagged.
        return value?.let { return Gson().fromJson(it, Flagged::class.java) }
    }

    @TypeConverter
    fun toString(value: Flagged?): String {
        return Gson().toJson(value)
    }
}
