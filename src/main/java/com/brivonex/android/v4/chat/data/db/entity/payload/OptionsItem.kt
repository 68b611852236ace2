/*
 * Gson-mapped option pairing an option_id with its text, both defaulting to null when absent.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class OptionsItem(

        @field:SerializedName("option_id")
        val optionId: Int? = null,

        @field:SerializedName("text")
        val text: String? = null
)
