/*
 * Compares quiz answer options for DiffUtil.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption

class QuestionOptionDiffCallback : DiffUtil.ItemCallback<QuestionOption>() {
    override fun areItemsTheSame(oldItem: QuestionOption, newItem: QuestionOption): Boolean {
        // Whole-option equality marks the same row, so any field change makes DiffUtil treat the
        // option as removed and inserted rather than updated.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: QuestionOption, newItem: QuestionOption): Boolean {
        // Only the text and the image decide whether a matched option is redrawn.
        return oldItem.option_text == newItem.option_text && oldItem.image == newItem.image
    }
}
