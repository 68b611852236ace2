/*
 * Shows quiz items of three kinds, picking a layout and holder from each item's type field.
 * getItemViewType reports that type, onCreateViewHolder maps it to a header, text or media holder
 * sharing one QuizAnswerViewModel, and onBindViewHolder passes position and item.
 */
package com.brivonex.android.v4.chat.ui.quizanswer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ListItemQuizAnswerHeaderBinding
import com.brivonex.android.app.databinding.ListItemQuizAnswerMediaBinding
import com.brivonex.android.app.databinding.ListItemQuizAnswerTextBinding
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionItem
import com.brivonex.android.v4.chat.util.BaseViewHolder

class QuizAnswerAdapter(
    private val viewModel: QuizAnswerViewModel,
    private var dataList: List<QuizQuestionItem> = ArrayList()
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Swaps the whole list and redraws every row without item diffing, so even a one-item change
     * rebinds all visible holders.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun assignList(newList: List<QuizQuestionItem>) {
        dataList = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position, dataList[position])
    }

    /**
     * Throws for any type besides 0, 1 or 2, so a list holding another type fails when that row's
     * holder is first created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View types come from QuizQuestionItem.type: 0 header, 1 text, 2 media
        return when (viewType) {
            0 -> {
                val binding = ListItemQuizAnswerHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                QuizAnswerHeaderViewHolder(binding, viewModel)
            }
            1 -> {
                val binding = ListItemQuizAnswerTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                QuizAnswerTextViewHolder(binding, viewModel)
            }
            2 -> {
                val binding = ListItemQuizAnswerMediaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                QuizAnswerMediaViewHolder(binding, viewModel)
            }
            else -> throw Exception("Unsupported view holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView also keeps one recycle pool per type, so a holder is reused only for items
        // of the same kind.
        return dataList[position].type
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
