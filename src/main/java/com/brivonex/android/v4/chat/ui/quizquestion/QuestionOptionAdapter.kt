/*
 * Shows one question's answer options in a RecyclerView. ListAdapter diffs each submitted list
 * with QuestionOptionDiffCallback, and each row is inflated from a data-binding layout. When a row
 * is bound it gets both its option and the shared QuizQuestionViewModel, so the layout's binding
 * expressions can reach either one.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ListItemQuestionOptionBinding
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption

class QuestionOptionAdapter(private val viewModel: QuizQuestionViewModel)
    :ListAdapter<QuestionOption, QuestionOptionAdapter.ViewHolder>(QuestionOptionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ListItemQuestionOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }

    class ViewHolder(private val binding: ListItemQuestionOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: QuizQuestionViewModel,item: QuestionOption){
            binding.apply {
                this.viewmodel = viewModel
                questionOption = item
                // Applies the new variables at once instead of on the next frame, so a recycled
                // row does not briefly show the previous option.
                executePendingBindings()
            }
        }
    }
}
