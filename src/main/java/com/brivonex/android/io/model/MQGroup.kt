/*
 * Data class for a chat group: its ids, author, read-receipt setting, status, source, image,
 * timestamps and member users. The latest message and the name are untyped and default to null.
 */
package com.brivonex.android.io.model

data class MQGroup(
        val group_id: Long,
        val author_id: Long,
        val latest_message_id: Any? = null,
        val is_read_receipts_activated: Boolean,
        val status: String,
        val name: Any? = null,
        val source: String,
        val group_img: String? = null,
        val created_at: String,
        val updated_at: String,
        val users: List<User>
)
