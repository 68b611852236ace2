/*
 * Binds the quiz intro row: when the wrapped item has type 0, it puts the view model and the Quiz
 * on the data binding and flushes pending bindings at once, so a recycled row shows the right
 * quiz.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import com.brivonex.android.app.databinding.ListItemQuizStartBinding
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.util.BaseViewHolder

class QuizStartViewHolder(
    private val binding: ListItemQuizStartBinding,
    private val viewModel: QuizQuestionViewModel
) : BaseViewHolder(binding.root) {

    override fun onBind(position: Int, item: Any?) {
        super.onBind(position, item)
        val quizQuestionItem = item as QuizQuestionItem
        if (quizQuestionItem.type == 0) {
            binding.viewmodel = viewModel
            binding.quiz = quizQuestionItem.item as Quiz
            binding.executePendingBindings()
        }
    }

    override fun clear() {

    }
}
