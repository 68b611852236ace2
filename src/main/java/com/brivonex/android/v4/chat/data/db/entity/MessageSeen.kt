/*
 * Pairs a group id with a message id, marking that message as seen.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class MessageSeen(
        val group_id: Int,
        val message_id: String
)
