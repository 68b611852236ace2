package com.brivonex.android.v4.chat.data.db.entity

import com.google.gson.Gson

class FlaggedConverter {
    /**
     * Null in gives null out; a null Flagged serializes to "null".
     */
    fun fromString(value: String?): Flagged? {
        return value?.let { return Gson().fromJson(it, Flagged::class.java) }
    }

    fun toString(value: Flagged?): String {
        return Gson().toJson(value)
    }
}
