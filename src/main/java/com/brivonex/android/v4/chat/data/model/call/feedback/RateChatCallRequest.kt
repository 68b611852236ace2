/*
 * Carries a user id with status, type and comment strings for rating a chat call.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

data class RateChatCallRequest(
    val user_id: Int,
    val status: String,
    val type: String,
    val comment: String
)
