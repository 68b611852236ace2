/*
 * Wraps a list of quizzes with a success flag and optional message.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.Quiz

data class QuizListPayload(
    val success: Boolean,
    val message: String?,
    val payload: List<Quiz>
)
