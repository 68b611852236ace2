/*
 * Request body for reporting a user from the cafe. Gson writes user_id under the match_id key, and
 * label_id and type fall back to their defaults.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TMCafeReportReq(
        var label_id: String = "regrh",
        @SerializedName("match_id") var user_id: Int,
        var reason: String,
        var reason_description: String,
        var report: Int,
        var type: String = "cafe_report"
)
