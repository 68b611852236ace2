/*
 * Tells DiffUtil which chat list rows persist between two lists and which must be redrawn.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.Group

/**
 * Conversation rows are the same row when they hold the same group id; the header is one row.
 */
class ChatsListDiffCallback : DiffUtil.ItemCallback<ChatListItem>() {
    /**
     * A row whose item is not a Group matches on type alone; a Group row matches only a row of the
     * same type whose Group has the same group_id.
     */
    override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
        val oldGroup = oldItem.item as? Group
        val newGroup = newItem.item as? Group
        return oldItem.type == newItem.type &&
                (oldGroup == null || oldGroup.group_id == newGroup?.group_id)
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
        val oldGroup = oldItem.item as? Group
        val newGroup = newItem.item as? Group
        // After plain equality, message and users are compared again, so a change in either one
        // forces a rebind.
        return oldItem == newItem && oldGroup?.message == newGroup?.message && oldGroup?.users == newGroup?.users
    }
}
