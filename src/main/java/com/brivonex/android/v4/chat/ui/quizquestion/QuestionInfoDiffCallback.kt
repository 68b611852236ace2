/*
 * Tells DiffUtil which quiz screen rows are the same and when a row must be redrawn, casting each
 * row's item to QuizQuestion where it is one.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion

/**
 * Question rows are matched by question id, the start and submit rows by their type.
 */
class QuestionInfoDiffCallback : DiffUtil.ItemCallback<QuizQuestionItem>() {
    override fun areItemsTheSame(oldItem: QuizQuestionItem, newItem: QuizQuestionItem): Boolean {
        val oldQuestion = oldItem.item as? QuizQuestion
        val newQuestion = newItem.item as? QuizQuestion
        // Start and submit rows are not QuizQuestion, so both ids are null, null equals null, and
        // the row type alone decides.
        return oldItem.type == newItem.type && oldQuestion?.question_id == newQuestion?.question_id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: QuizQuestionItem, newItem: QuizQuestionItem): Boolean {
        val oldQuestion = oldItem.item as? QuizQuestion
        val newQuestion = newItem.item as? QuizQuestion
        // Besides equality of the whole item, options and userResponse are compared separately, so
        // a change in either rebinds the row.
        return oldItem == newItem && oldQuestion?.options == newQuestion?.options &&
                oldQuestion?.userResponse == newQuestion?.userResponse
    }
}
