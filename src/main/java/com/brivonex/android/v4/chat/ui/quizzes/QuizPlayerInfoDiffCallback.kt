package com.brivonex.android.v4.chat.ui.quizzes

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.Quiz

/**
 * Besides the quiz itself, a change in whether the match has played rebinds the row.
 */
class QuizPlayerInfoDiffCallback : DiffUtil.ItemCallback<Quiz>() {
    override fun areItemsTheSame(oldItem: Quiz, newItem: Quiz): Boolean {
        return oldItem.quiz_id == newItem.quiz_id
    }

    override fun areContentsTheSame(oldItem: Quiz, newItem: Quiz): Boolean {
        return oldItem == newItem && oldItem.hasMatchPlayed() == newItem.hasMatchPlayed()
    }
}
