/*
 * Wraps one quiz and its questions with a success flag and message.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

data class QuizPayload(
    val success: Boolean,
    val message: String?,
    val payload: QuizWithQuestions
)
