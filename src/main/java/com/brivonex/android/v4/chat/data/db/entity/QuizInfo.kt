/*
 * Groups one quiz with the list of QuestionInfo entries for its questions.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class QuizInfo(
    val quiz: Quiz,
    val questionInfoList: List<QuestionInfo>
)
