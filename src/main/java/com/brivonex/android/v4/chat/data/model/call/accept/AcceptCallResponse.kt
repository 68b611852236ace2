/*
 * Carries a success flag and message, with an AcceptCallPayload that may be null.
 */
package com.brivonex.android.v4.chat.data.model.call.accept

import androidx.annotation.Keep

@Keep
data class AcceptCallResponse(
    val success: Boolean,
    val message: String,
    val payload: AcceptCallPayload?
)
