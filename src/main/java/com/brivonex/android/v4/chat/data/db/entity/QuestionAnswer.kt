/*
 * Room row holding one user's chosen option, possibly null, for one quiz question; the three ids
 * together form the key.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "quiz_answers", primaryKeys = ["user_id", "quiz_id", "quiz_question_id"])
data class QuestionAnswer(
        val user_id: Int,
        val quiz_id: Int,
        @ColumnInfo(name = "quiz_question_id")
        val question_id: Int,
        val option_id: String?
)
