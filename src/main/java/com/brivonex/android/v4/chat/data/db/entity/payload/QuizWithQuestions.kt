/*
 * Groups one quiz with its list of questions, forming the payload that QuizPayload carries.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion

data class QuizWithQuestions(
    val quiz_data: Quiz,
    val questions_data: List<QuizQuestion>
)
