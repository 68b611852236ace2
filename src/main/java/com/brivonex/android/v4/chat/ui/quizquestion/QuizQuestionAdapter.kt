/*
 * Draws one quiz as a single list of mixed rows: a start row, question rows and a submit row.
 * getItemViewType returns each QuizQuestionItem's own type. onCreateViewHolder maps types 0, 1 and
 * 2 to the matching binding and holder, and onBindViewHolder hands the position and item to that
 * holder's onBind. Every holder gets the QuizQuestionViewModel, and only the submit holder also
 * gets the lifecycle owner and QuizSharedViewModel.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import com.brivonex.android.app.databinding.ListItemQuizQuestionBinding
import com.brivonex.android.app.databinding.ListItemQuizStartBinding
import com.brivonex.android.app.databinding.ListItemQuizSubmitBinding
import com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel
import com.brivonex.android.v4.chat.util.BaseViewHolder

class QuizQuestionAdapter(private val viewModel: QuizQuestionViewModel, private val lifecycleOwner : LifecycleOwner, private val quizSharedViewModel: QuizSharedViewModel)
    :ListAdapter<QuizQuestionItem, BaseViewHolder>(QuestionInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type outside 0 to 2 throws, so every submitted item must carry one of these values.
        // For example, an item with type 3 fails when its row is first created.
        return when(viewType) {
            // quiz start
            0 ->  {
                val binding = ListItemQuizStartBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                QuizStartViewHolder(binding,viewModel)
            }
            // question
            1 ->  {
                val binding = ListItemQuizQuestionBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                QuizQuestionViewHolder(binding,viewModel)
            }
            // submit
            2 ->  {
                val binding = ListItemQuizSubmitBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                QuizSubmitViewHolder(binding,viewModel, lifecycleOwner, quizSharedViewModel)
            }
            else -> throw Exception("Unsupported view holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type is used directly as the view type, so RecyclerView reuses a holder only
        // for items of the same type.
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding goes to the holder created for this item's type, so no branching on type is
        // needed here.
        holder.onBind(position, getItem(position))
    }
}
