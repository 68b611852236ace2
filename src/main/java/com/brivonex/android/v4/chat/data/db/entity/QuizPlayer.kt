package com.brivonex.android.v4.chat.data.db.entity

/**
 * Pairs a quiz id with a user id, both held as Int.
 */
data class QuizPlayer(
    val quiz_id: Int,
    val user_id: Int

)
