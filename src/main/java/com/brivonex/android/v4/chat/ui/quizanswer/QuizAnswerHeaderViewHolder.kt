/*
 * Binds the first row of the answer list, the quiz header, which has type 0 and holds a Quiz.
 * executePendingBindings applies the quiz and view model right away instead of on the next frame.
 */
package com.brivonex.android.v4.chat.ui.quizanswer

import com.brivonex.android.app.databinding.ListItemQuizAnswerHeaderBinding
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionItem
import com.brivonex.android.v4.chat.util.BaseViewHolder

class QuizAnswerHeaderViewHolder(private val binding: ListItemQuizAnswerHeaderBinding, private val viewModel: QuizAnswerViewModel) :
    BaseViewHolder(binding.root) {
    override fun clear() {
        //Not Implemented
    }

    override fun onBind(position: Int, item: Any?) {
        super.onBind(position)
        val quizItem = item as QuizQuestionItem
        // Rows of any other type leave the earlier binding in place.
        if (quizItem.type == 0) {
            binding.viewmodel = viewModel
            binding.quiz = quizItem.item as Quiz
            binding.executePendingBindings()
        }

    }
}
