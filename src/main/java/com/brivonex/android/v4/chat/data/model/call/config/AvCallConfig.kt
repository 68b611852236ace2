/*
 * Call configuration response holding a message, success flag and nullable payload.
 */
package com.brivonex.android.v4.chat.data.model.call.config

import androidx.annotation.Keep

@Keep
data class AvCallConfig(
    val message: String,
    val payload: CallConfigPayload?,
    val success: Boolean,
)
