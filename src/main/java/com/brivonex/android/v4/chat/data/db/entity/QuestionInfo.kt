package com.brivonex.android.v4.chat.data.db.entity

/**
 * Groups one QuizQuestion with its QuestionOption list.
 */
data class QuestionInfo(
        val question: QuizQuestion,
        val options: List<QuestionOption>
)
