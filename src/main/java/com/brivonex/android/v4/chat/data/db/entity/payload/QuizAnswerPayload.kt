/*
 * Pairs a quiz id with the options chosen as its answer.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.QuestionOption

data class QuizAnswerPayload(
    val quiz_id: Int,
    val quiz_data: List<QuestionOption>
)
