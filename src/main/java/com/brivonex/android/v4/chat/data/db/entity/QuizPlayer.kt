/*
 * Room join row that records which user ids belong to which quiz ids.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.Entity

/**
 * The composite key on both columns stores each quiz and user pair only once.
 */
@Entity(tableName = "quiz_users", primaryKeys = ["quiz_id", "user_id"])
data class QuizPlayer(
    val quiz_id: Int,
    val user_id: Int

)
