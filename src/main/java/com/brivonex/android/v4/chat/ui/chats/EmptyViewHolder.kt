/*
 * Holds the placeholder view that ChatsListAdapter inflates for an unknown view type; binding and
 * clearing do nothing.
 */
package com.brivonex.android.v4.chat.ui.chats

import com.brivonex.android.app.databinding.ItemHomeEmptyViewBinding
import com.brivonex.android.v4.chat.util.BaseViewHolder

class EmptyViewHolder(private val binding: ItemHomeEmptyViewBinding) :
    BaseViewHolder(binding.root) {


    override fun clear() {
    }

    override fun onBind(position: Int) {

    }
}
