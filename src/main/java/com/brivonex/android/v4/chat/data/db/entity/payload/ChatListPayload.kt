/*
 * Wraps a chat-list response: a success flag, two optional messages and the list of Group entries.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.Group

data class ChatListPayload(val success: Boolean, val message: String?,
                           val displayMessage: String?, val payload: List<Group>)
