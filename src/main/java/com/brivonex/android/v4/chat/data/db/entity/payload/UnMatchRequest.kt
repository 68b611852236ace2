/*
 * Mutable unmatch request body; three fields map to snake_case JSON keys, and fields left unset
 * serialize as 0 or empty strings.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class UnMatchRequest(
        @SerializedName("match_id") var matchId: Int = 0,
        var type: String = "",
        var reason: String = "",
        var report: Int = 0,
        @SerializedName("reason_description") var reasonDesc: String = "",
        @SerializedName("label_id") var labelId: String = ""
)
