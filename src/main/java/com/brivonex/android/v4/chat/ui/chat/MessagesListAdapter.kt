/*
 * Shows a chat conversation in a RecyclerView, picking one of several data-binding layouts for
 * each message. getItemViewType turns each message into an integer code from whether its sender is
 * the current user and from its content type. onCreateViewHolder inflates the layout and holder
 * for that code, and onBindViewHolder casts the holder back using the same code and calls its
 * bind. ListAdapter and MessageDiffCallback work out list changes. Quiz holders use the adapter's
 * lifecycle owner to watch viewModel.quizMap and rebind when it changes.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.models.enums.RenditionType
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ListItemCallInfoBinding
import com.brivonex.android.app.databinding.ListItemDateHeaderBinding
import com.brivonex.android.app.databinding.ListItemImageMessageReceivedBinding
import com.brivonex.android.app.databinding.ListItemImageMessageSentBinding
import com.brivonex.android.app.databinding.ListItemQuizMessageReceivedBinding
import com.brivonex.android.app.databinding.ListItemQuizMessageSentBinding
import com.brivonex.android.app.databinding.ListItemTextMessageReceivedBinding
import com.brivonex.android.app.databinding.ListItemTextMessageSentBinding
import com.brivonex.android.app.databinding.ListItemUnsupportedMessageReceivedBinding
import com.brivonex.android.app.databinding.ListItemUnsupportedMessageSentBinding
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.util.copyMessage
import com.brivonex.android.v4.chat.util.showSnackBar

/**
 * userId decides whether a message counts as sent or received. viewLifecycleOwner is only passed
 * to quiz holders, and when it is null those holders do not watch quizMap.
 */
class MessagesListAdapter(
    private val viewModel: ChatViewModel,
    private val userId: Int,
    private var viewLifecycleOwner: LifecycleOwner?,
) :
    ListAdapter<Message, RecyclerView.ViewHolder>(MessageDiffCallback()) {
    /**
     * These codes link getItemViewType, onCreateViewHolder and onBindViewHolder, so they must stay
     * distinct. call and dateHeader are shared by both directions.
     */
    private val textReceived = 1
    private val textSent = 2
    private val imageReceived = 3
    private val imageSent = 4
    private val quizReceived = 5
    private val quizSent = 6
    private val call = 7
    private val unsupportedReceived = 99
    private val unsupportedSent = 100
    private val dateHeader = 101

    /**
     * A message whose sender_id equals userId with contentType "GIF" gives imageSent (4), and the
     * same message from someone else gives imageReceived (3). IMAGE, STICKER and GIF all share the
     * image layouts. Any content type not listed, including null, falls through to dateHeader.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item != null && item.sender_id == userId) {
            return when (item.contentType) {
                "TEXT" -> textSent
                "IMAGE" -> imageSent
                "STICKER" -> imageSent
                "GIF" -> imageSent
                "QUIZ" -> quizSent
                "UNSUPPORTED" -> unsupportedSent
                "CHAT_CALL" -> call
                else -> dateHeader
            }
        } else {
            // Covers received messages and also a null item; a null item has a null contentType
            // and becomes dateHeader.
            return when (item?.contentType) {
                "TEXT" -> textReceived
                "IMAGE" -> imageReceived
                "STICKER" -> imageReceived
                "GIF" -> imageReceived
                "QUIZ" -> quizReceived
                "UNSUPPORTED" -> unsupportedReceived
                "CHAT_CALL" -> call
                else -> dateHeader
            }
        }
    }

    /**
     * itemViewType is the code that getItemViewType returned when this holder was created. Each
     * cast is valid only while every code here maps to the same holder class in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            textSent -> (holder as TextSentViewHolder).bind(viewModel, getItem(position))
            textReceived -> (holder as TextReceivedViewHolder).bind(viewModel, getItem(position))
            imageSent -> (holder as ImageSentViewHolder).bind(viewModel, getItem(position))
            imageReceived -> (holder as ImageReceivedViewHolder).bind(viewModel, getItem(position))
            quizSent -> (holder as QuizSentViewHolder).bind(viewModel, getItem(position))
            quizReceived -> (holder as QuizReceivedViewHolder).bind(viewModel, getItem(position))
            unsupportedSent -> (holder as UnsupportedSentViewHolder).bind(
                viewModel,
                getItem(position)
            )
            unsupportedReceived -> (holder as UnsupportedReceivedViewHolder).bind(
                viewModel,
                getItem(position)
            )
            call -> (holder as CallViewHolder).bind(
                viewModel,
                getItem(position)
            )
            // Date header rows take only the message, because they show just its sent_at text.
            dateHeader -> (holder as DateHeaderViewHolder).bind(getItem(position))
        }
    }

    /**
     * Each layout is inflated with attachToParent false, because RecyclerView attaches the row
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            textSent -> TextSentViewHolder(
                ListItemTextMessageSentBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            textReceived -> TextReceivedViewHolder(
                ListItemTextMessageReceivedBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            imageSent -> ImageSentViewHolder(
                ListItemImageMessageSentBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            imageReceived -> ImageReceivedViewHolder(
                ListItemImageMessageReceivedBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            // Only the quiz holders get the lifecycle owner, which they need to observe LiveData.
            quizSent -> QuizSentViewHolder(
                ListItemQuizMessageSentBinding.inflate(
                    from,
                    parent,
                    false
                ), viewLifecycleOwner
            )
            quizReceived -> QuizReceivedViewHolder(
                ListItemQuizMessageReceivedBinding.inflate(
                    from,
                    parent,
                    false
                ), viewLifecycleOwner
            )
            unsupportedSent -> UnsupportedSentViewHolder(
                ListItemUnsupportedMessageSentBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            unsupportedReceived -> UnsupportedReceivedViewHolder(
                ListItemUnsupportedMessageReceivedBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            dateHeader -> DateHeaderViewHolder(
                ListItemDateHeaderBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            call -> CallViewHolder(
                ListItemCallInfoBinding.inflate(from, parent, false))
            else -> {
                // getItemViewType only returns codes handled above, so this branch runs only if a
                // new code is added there and not here.
                throw Exception("Error reading holder type")
            }
        }
    }

    /**
     * executePendingBindings applies the bound values right away instead of on the next frame, so
     * a recycled row never shows the previous message.
     */
    class TextSentViewHolder(private val binding: ListItemTextMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
            // The listener reads binding.message when it fires, not when it is set, so after
            // recycling it copies the message currently shown.
            binding.messageText.setOnLongClickListener {
                // When the message or its content is null, nothing is copied and no snackbar
                // appears, but the long click is still consumed.
                binding.message?.content?.let {
                    val context = binding.messageText.context
                    copyMessage(context, it)
                    binding.messageText.showSnackBar(binding.messageText.context.getString(R.string.copy_clipboard))
                }
                // Returning true marks the long click as handled, so no ordinary click follows it.
                true
            }
        }
    }

    /**
     * Works the same as TextSentViewHolder, using the received layout.
     */
    class TextReceivedViewHolder(private val binding: ListItemTextMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
            binding.messageText.setOnLongClickListener {
                binding.message?.content?.let {
                    val context = binding.messageText.context
                    copyMessage(context, it)
                    binding.messageText.showSnackBar(binding.messageText.context.getString(R.string.copy_clipboard))
                }
                true
            }
        }
    }

    /**
     * Sets two flags that the call layout reads to choose between missed-call and ended-call
     * display.
     */
    class CallViewHolder(private val binding: ListItemCallInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            val call = message?.call
            // A message with no call object shows neither state.
            if (call == null){
                binding.isMissedCall = false
                binding.isEndCall = false
            } else {
                // When status matches neither "missed_call" nor "call_ended", time_period alone
                // decides: null gives missed and not-null gives ended. For example, status
                // "call_ended" with a null time_period sets both flags to true.
                binding.isMissedCall = call.status.equals("missed_call", ignoreCase = true) || call.time_period == null
                binding.isEndCall = call.status.equals("call_ended", ignoreCase = true) || call.time_period != null
            }
            binding.executePendingBindings()

            // The call-back action does not depend on the bound message; it always calls
            // viewModel.doCallBack.
            binding.tvCallBack.setOnClickListener {
                viewModel.doCallBack()
            }
        }
    }


    /**
     * IMAGE and STICKER content is shown only through the layout bindings. GIFs are loaded in code
     * by the media id taken from the contentUrl's mediaId query parameter: a URL whose query is
     * mediaId=abc leads to setMediaWithId("abc", downsizedSmall).
     */
    class ImageReceivedViewHolder(private val binding: ListItemImageMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
            message?.let {
                if (it.contentType == "GIF") {
                    val uri = Uri.parse(it.contentUrl)
                    val mediaId = uri.getQueryParameter("mediaId")
                    // When the URL has no mediaId parameter, the GIF view is left unchanged.
                    mediaId?.let { id ->
                        binding.viewGif.gifView.setMediaWithId(id, RenditionType.downsizedSmall)
                    }
                }
            }
        }
    }

    /**
     * Works the same as ImageReceivedViewHolder, using the sent layout.
     */
    class ImageSentViewHolder(private val binding: ListItemImageMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
            message?.let {
                if (it.contentType == "GIF") {
                    val uri = Uri.parse(it.contentUrl)
                    val mediaId = uri.getQueryParameter("mediaId")
                    mediaId?.let { id ->
                        binding.viewGif.gifView.setMediaWithId(id, RenditionType.downsizedSmall)
                    }
                }
            }
        }
    }

    /**
     * Each bind registers a new quizMap observer that re-applies that bind's message whenever
     * quizMap emits. The observer registered by the previous bind is stored in quizObserver.
     */
    class QuizSentViewHolder(private val binding: ListItemQuizMessageSentBinding, private val viewLifecycleOwner: LifecycleOwner?) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the observer from the latest bind so that the next bind can remove it.
         */
        private var quizObserver: Observer<Any?>? = null
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
            // Removing the old observer first stops a recycled holder from piling up observers
            // that would rebind messages it no longer shows.
            quizObserver?.let { old -> viewModel.quizMap.removeObserver(old) }
            viewLifecycleOwner?.let {
                // The lambda captures this bind call's message, and the emitted value is ignored;
                // each change only refreshes the binding.
                val observer = Observer<Any?> {
                    binding.viewmodel = viewModel
                    binding.message = message
                    binding.executePendingBindings()
                }
                quizObserver = observer
                // Because observe is tied to the owner, LiveData drops this observer when that
                // lifecycle is destroyed.
                viewModel.quizMap.observe(it, observer)
            }
        }
    }

    /**
     * Works the same as QuizSentViewHolder: it swaps in a new quizMap observer on each bind so
     * that changes refresh the received quiz layout.
     */
    class QuizReceivedViewHolder(private val binding: ListItemQuizMessageReceivedBinding, private val viewLifecycleOwner: LifecycleOwner?) :
        RecyclerView.ViewHolder(binding.root) {
        private var quizObserver: Observer<Any?>? = null
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
            quizObserver?.let { old -> viewModel.quizMap.removeObserver(old) }
            viewLifecycleOwner?.let {
                val observer = Observer<Any?> {
                    binding.viewmodel = viewModel
                    binding.message = message
                    binding.executePendingBindings()
                }
                quizObserver = observer
                viewModel.quizMap.observe(it, observer)
            }
        }
    }

    /**
     * Unsupported messages get no extra setup; the layout reads everything from the bound
     * viewmodel and message.
     */
    class UnsupportedSentViewHolder(private val binding: ListItemUnsupportedMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
        }
    }

    /**
     * Works the same as UnsupportedSentViewHolder, using the received layout.
     */
    class UnsupportedReceivedViewHolder(private val binding: ListItemUnsupportedMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ChatViewModel, message: Message?) {
            binding.viewmodel = viewModel
            binding.message = message
            binding.executePendingBindings()
        }
    }

    /**
     * Receives only the message and sets the header text in code instead of through a bound
     * variable.
     */
    class DateHeaderViewHolder(private val binding: ListItemDateHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: Message?) {
            // sent_at is shown exactly as stored, and a null message leaves the header text empty.
            binding.tvDateHeader.text = message?.sent_at
            binding.executePendingBindings()
        }
    }
}
