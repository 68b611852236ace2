/*
 * Binds a quiz question row: for type 1 items it puts the shared view model and the QuizQuestion
 * on the data binding and fills a nested option list with that question's options. The option
 * list's margin decoration and QuestionOptionAdapter are set up once per holder, and each bind
 * only resubmits options.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import com.brivonex.android.app.databinding.ListItemQuizQuestionBinding
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.util.BaseViewHolder
import com.brivonex.android.v4.chat.util.MarginItemDecorator
import com.brivonex.android.v4.chat.util.getPx

class QuizQuestionViewHolder(
    private val binding: ListItemQuizQuestionBinding,
    private val viewModel: QuizQuestionViewModel
) : BaseViewHolder(binding.root) {

    init {
        binding.optionList.addItemDecoration(
            MarginItemDecorator(
                12.getPx()
            )
        )
        // The adapter gets the same view model, so option taps inside the nested list reach the
        // quiz state.
        val adapter = QuestionOptionAdapter(viewModel)
        binding.optionList.adapter = adapter
    }

    override fun onBind(position: Int, item: Any?) {
        super.onBind(position, item)
        val quizQuestionItem = item as QuizQuestionItem
        // item must be a non-null QuizQuestionItem or the cast above throws; items of other types
        // are left unbound.
        if (quizQuestionItem.type == 1) {
            binding.viewmodel = viewModel
            val quizQuestion = quizQuestionItem.item as QuizQuestion
            binding.question = quizQuestion
            (binding.optionList.adapter as QuestionOptionAdapter).submitList(quizQuestion.options)
            // Flushes the binding now so a recycled row does not briefly show the previous
            // question.
            binding.executePendingBindings()
        }
    }

    override fun clear() {

    }
}
