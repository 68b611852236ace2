package com.brivonex.android.v4.chat.ui.quizanswer

import com.brivonex.android.app.databinding.ListItemQuizAnswerMediaBinding
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionItem
import com.brivonex.android.v4.chat.util.BaseViewHolder

class QuizAnswerMediaViewHolder(
    private val binding: ListItemQuizAnswerMediaBinding,
    private val viewModel: QuizAnswerViewModel
) :
    BaseViewHolder(binding.root) {
    override fun onBind(position: Int, item: Any?) {
        super.onBind(position)
        val quizItem = item as QuizQuestionItem
        // Binds only items whose type is 2. For any other type the views keep the question and
        // view model bound earlier.
        if (quizItem.type == 2) {
            binding.viewmodel = viewModel
            binding.question = quizItem.item as QuizQuestion
            binding.executePendingBindings()
        }

    }

    override fun clear() {
        //Not implemented
    }
}
