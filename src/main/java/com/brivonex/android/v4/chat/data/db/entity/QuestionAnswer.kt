package com.brivonex.android.v4.chat.data.db.entity

/**
 * option_id is nullable here, unlike QuestionOption.option_id.
 */
data class QuestionAnswer(
        val user_id: Int,
        val quiz_id: Int,
        val question_id: Int,
        val option_id: String?
)
