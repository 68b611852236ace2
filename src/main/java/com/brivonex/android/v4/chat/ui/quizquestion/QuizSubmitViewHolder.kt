package com.brivonex.android.v4.chat.ui.quizquestion

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.brivonex.android.app.databinding.ListItemQuizSubmitBinding
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.ui.bindCircularImageWithGlide
import com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel
import com.brivonex.android.v4.chat.util.BaseViewHolder

/**
 * Binds the submit row of the quiz list for type 2 items, putting the quiz, the quiz view model
 * and the shared quiz view model on the data binding. On the first such bind it also subscribes
 * with viewLifeCycleOwner to quizSubmitted, switching between the content container and a progress
 * indicator, and to matchUser, loading that user's profile image. Those observers keep writing to
 * this holder's binding until the owner is destroyed, even when the holder is rebound.
 */
class QuizSubmitViewHolder(
    private val binding: ListItemQuizSubmitBinding,
    private val viewModel: QuizQuestionViewModel,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val quizSharedViewModel: QuizSharedViewModel
) : BaseViewHolder(binding.root) {

    /**
     * Keeps a rebind of this holder from adding a second pair of observers.
     */
    private var observersRegistered = false

    override fun onBind(position: Int, item: Any?) {
        super.onBind(position)
        val quizQuestionItem = item as QuizQuestionItem
        if (quizQuestionItem.type == 2) {
            binding.viewmodel = viewModel
            binding.quizSharedViewModel = quizSharedViewModel
            binding.quiz = quizQuestionItem.item as Quiz
            binding.executePendingBindings()
            // The first bind registers observers that stay active until viewLifeCycleOwner is
            // destroyed.
            if (observersRegistered) return
            observersRegistered = true
            viewModel.quizSubmitted.observe(viewLifeCycleOwner) {
                // true shows the content and hides progress; false, from a failed submit, shows
                // progress and hides the content.
                if (it) {
                    binding.quizContentContainer.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                } else {
                    binding.quizContentContainer.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                }
            }
            viewModel.matchUser.observe(viewLifeCycleOwner) {
                // Skipped while the user record is null.
                it?.let {
                    bindCircularImageWithGlide(binding.matchUserImage, it.profileImageUrl)
                }
            }
        }
    }

    override fun clear() {

    }
}
