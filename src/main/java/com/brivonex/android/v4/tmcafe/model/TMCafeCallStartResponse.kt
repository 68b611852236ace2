/*
 * Details of a started call: both party ids, call id, status and timer.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeCallStartResponse(
    val receiver_id: Long,
    val host_id: Long,
    val callId: String,
    val status: String? = null,
    val timer: Long
)
