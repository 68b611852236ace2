/*
 * Wraps a single group_id string and carries no other data.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class ClearChatData(
    val group_id: String
)
