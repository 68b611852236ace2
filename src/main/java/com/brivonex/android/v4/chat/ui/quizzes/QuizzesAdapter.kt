/*
 * Shows a list of Quiz items in a RecyclerView. Each row inflates a GridItemQuizBinding and is
 * bound to the shared QuizzesViewModel and to its own quiz. List updates go through ListAdapter
 * diffing with QuizPlayerInfoDiffCallback.
 */
package com.brivonex.android.v4.chat.ui.quizzes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.GridItemQuizBinding
import com.brivonex.android.v4.chat.data.db.entity.Quiz

class QuizzesAdapter(
        private val viewModel: QuizzesViewModel
) : ListAdapter<Quiz, QuizzesAdapter.ViewHolder>(QuizPlayerInfoDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = GridItemQuizBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: GridItemQuizBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: QuizzesViewModel, item: Quiz) {
            binding.run {
                this.viewmodel = viewModel
                quiz = item
                // Applies the bindings immediately instead of on the next frame, so a recycled row
                // does not briefly show its previous quiz.
                executePendingBindings()
            }
        }
    }
}
