/*
 * Response wrapper like the list variant, except that its MessageSeen payload is declared
 * non-null.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.MessageSeen

data class MessageSeenPayload(
        val success : Boolean,
        val message : String?,
        val displayMessage: String?,
        val payload : MessageSeen
)
