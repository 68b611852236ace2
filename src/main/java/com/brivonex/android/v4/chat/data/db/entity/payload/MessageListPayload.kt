/*
 * Response wrapper pairing a success flag and two optional texts with a nullable Message list.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.Message

data class MessageListPayload(
        val success: Boolean,
        val message: String?,
        val displayMessage: String?,
        val payload: List<Message>?
)
