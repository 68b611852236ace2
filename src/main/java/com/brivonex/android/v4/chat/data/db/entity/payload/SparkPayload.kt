/*
 * Gson model of a spark payload holding a list of incoming spark items and a display count, which
 * default to an empty list and zero.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class SparkPayload(
    @SerializedName("incoming_sparks")
    val incomingSparks: MutableList<IncomingSparksItem> = mutableListOf(),
    @SerializedName("display_count")
    val displayCount: Int = 0
)
