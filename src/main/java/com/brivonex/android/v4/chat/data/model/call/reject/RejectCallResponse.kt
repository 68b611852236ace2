/*
 * Reports success with an optional RejectCallPayload; callers must handle a null payload.
 */
package com.brivonex.android.v4.chat.data.model.call.reject

import androidx.annotation.Keep

@Keep
data class RejectCallResponse(
    val success: Boolean,
    val payload: RejectCallPayload?
)
