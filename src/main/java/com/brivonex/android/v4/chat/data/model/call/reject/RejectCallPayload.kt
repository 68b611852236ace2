/*
 * Wraps a single call_id string, the payload nested in RejectCallResponse.
 */
package com.brivonex.android.v4.chat.data.model.call.reject

import androidx.annotation.Keep

@Keep
data class RejectCallPayload(
    val call_id: String
)
