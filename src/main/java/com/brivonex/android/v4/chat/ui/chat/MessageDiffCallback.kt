package com.brivonex.android.v4.chat.ui.chat

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.Message

/**
 * Messages are matched by id; date separators have no id and are matched by their date.
 */
class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem._id == newItem._id && (oldItem._id.isNotEmpty() || oldItem.sent_at == newItem.sent_at)
    }

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem == newItem && oldItem.isSenderFirstMessage == newItem.isSenderFirstMessage
    }
}
