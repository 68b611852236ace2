/*
 * One date request: start time, sender id, uuid and sender details.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class DateRequest(
    val started_at: String,
    val sender_id: Int,
    val uuid: String,
    val sender_data: SenderData
)
