/*
 * Response wrapper whose payload is one nullable Message, alongside optional message and error
 * texts.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.Message

data class MessagePayload(
        val success: Boolean,
        val message: String?,
        val error: String?,
        val payload: Message?
)
