/*
 * Room result pairing a quiz question with all options whose question_id matches the question's id
 * column.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class QuestionInfo(
        @Embedded
        val question: QuizQuestion,
        @Relation(parentColumn = "id", entityColumn = "question_id")
        val options: List<QuestionOption>
)
