/*
 * Gson-mapped surge animation settings; each field is an optional string that stays null when its
 * JSON key is missing.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class SurgeAnimationData(
        @SerializedName("repeat")
        val repeat: String? = null,
        @SerializedName("show_surge_animation")
        val showSurgeAnimation: String? = null,
        @SerializedName("frequency")
        val frequency: String? = null
)
