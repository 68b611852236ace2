/*
 * Response wrapper holding a success flag, a message and a payload that may be null.
 */
package com.brivonex.android.io.model

data class MatchQueueResponse(
        val success: Boolean,
        val message: String,
        val payload: MQPayload?
)
