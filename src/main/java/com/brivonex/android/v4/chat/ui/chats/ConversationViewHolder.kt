/*
 * Binds one conversation row. It accepts only a ChatListItem of the conversation view type, hands
 * its Group and the chats view model to the layout's binding variables, and throws for any other
 * input.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.view.ViewGroup
import com.brivonex.android.app.databinding.ItemChatItemConversationsBinding
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.util.BaseViewHolder

class ConversationViewHolder constructor(private val binding: ItemChatItemConversationsBinding, private val parent: ViewGroup, private val viewModel: ChatsViewModel) :
    BaseViewHolder(binding.root) {

    override fun clear() {
    }

    override fun onBind(position: Int, data: Any?) {
        when {
            data is ChatListItem && data.type == ChatsListAdapter.VIEW_TYPE_CONVERSATION_ITEM -> {
                val group = data.item as Group
                binding.viewmodel = viewModel
                binding.group = group
            }
            else -> throw Exception("Item Type or Data Type is not Valid")
        }
    }
}
