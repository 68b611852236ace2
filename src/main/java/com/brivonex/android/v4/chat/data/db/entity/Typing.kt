package com.brivonex.android.v4.chat.data.db.entity

import com.brivonex.android.v4.chat.util.DateTimeUtil

/**
 * One user's typing marker in a group; isTyping() expires it after 10 seconds.
 */
data class Typing(
    var user_id: Int,
    var group_id: Int,
    val last_typed_at: String
) {
    // Counts as typing while the last keystroke is under 10 seconds old
    fun isTyping() = DateTimeUtil.pastSeconds(last_typed_at) < 10

    companion object {
        const val TYPING = "typing..."
    }
}
