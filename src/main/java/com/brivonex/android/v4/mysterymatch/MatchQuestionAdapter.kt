/*
 * A RecyclerView adapter lists ice-breaker questions, and each row shows the question text and a
 * send button. Tapping the button records two analytics events and hides the row's controls. It
 * then builds a TEXT message with the question as its body, addressed to the adapter's group from
 * the current user, and passes it to the view model to send. Item diffing is delegated to
 * MatchQuestionDiffCallback.
 */
package com.brivonex.android.v4.mysterymatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.MatchQuestionItemBinding
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.util.RetrofitHelper

class MatchQuestionAdapter(
    private val source: String,
    private val group_id: Int,
    private val viewModel: NewSuggestionsViewModel
) : ListAdapter<IceBreaker, MatchQuestionAdapter.ViewHolder>(MatchQuestionDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same source, group id and view model are passed to every row, so only the ice
        // breaker differs per position.
        holder.bind(source, getItem(position),group_id, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(private val binding: MatchQuestionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The send button is made visible on every bind because a recycled row may still have it
         * hidden after an earlier tap.
         */
        fun bind(source: String, iceBreaker: IceBreaker,group_id: Int,viewModel: NewSuggestionsViewModel) {
            binding.question.text = iceBreaker.name
            binding.sendButton.visibility = View.VISIBLE
            // The listener captures this bind's ice breaker, and rebinding the row replaces it.
            binding.sendButton.setOnClickListener {
                Analytics.track("instant_match_say_something_icebreaker_sent", mapOf("source" to source))
                callMessageSentApi(binding, iceBreaker,group_id,viewModel,source)
            }
            // Forces the data-binding changes to apply now rather than on the next frame, so the
            // row is drawn with the new text.
            binding.executePendingBindings()
        }

        private fun callMessageSentApi(binding: MatchQuestionItemBinding, iceBreaker: IceBreaker,group_id: Int,viewModel: NewSuggestionsViewModel,source: String) {
            // Hiding progress, tick and send button stops the same question being sent again from
            // this row until it is rebound.
            binding.progressBar.visibility= View.GONE
            binding.tickMark.visibility= View.GONE
            binding.sendButton.visibility= View.GONE
            Analytics.instantMatchIcebreakerSent(iceBreaker.id.toString(),source)
            RetrofitHelper.messageService
            val userId = BrivoNexApplication.getInstance().appState.user.userId.toInt()
            // The last two arguments are passed as null.
            val message = Message.createNewMessage(
                group_id, userId,
                iceBreaker.name, "TEXT", null , null
            )
            viewModel.sendTextMessage(message)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The row is not attached to the parent here, because RecyclerView attaches it
                // itself.
                val binding = MatchQuestionItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
