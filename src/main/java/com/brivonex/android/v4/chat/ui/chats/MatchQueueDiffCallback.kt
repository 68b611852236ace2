/*
 * Compares Group entries for MatchQueueAdapter's differ. Two rows count as the same item when the
 * Groups are equal, and as unchanged content when their group_id values match.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.Group

class MatchQueueDiffCallback : DiffUtil.ItemCallback<Group>() {
    override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean {
        return oldItem.group_id == newItem.group_id
    }
}
