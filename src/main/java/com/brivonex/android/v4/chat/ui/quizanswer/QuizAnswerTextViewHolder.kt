/*
 * Binds a text question row, an item of type 1 holding a QuizQuestion, to its layout along with
 * the view model. executePendingBindings pushes the new values into the views at once.
 */
package com.brivonex.android.v4.chat.ui.quizanswer

import com.brivonex.android.app.databinding.ListItemQuizAnswerTextBinding
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionItem
import com.brivonex.android.v4.chat.util.BaseViewHolder

class QuizAnswerTextViewHolder(
    private val binding: ListItemQuizAnswerTextBinding,
    private val viewModel: QuizAnswerViewModel
) :
    BaseViewHolder(binding.root) {
    override fun onBind(position: Int, item: Any?) {
        super.onBind(position)
        val quizItem = item as QuizQuestionItem
        // Rows of any other type leave the views as they were last bound.
        if (quizItem.type == 1) {
            binding.viewmodel = viewModel
            binding.question = quizItem.item as QuizQuestion
            binding.executePendingBindings()
        }
    }

    override fun clear() {
        //Not Implemented
    }
}
