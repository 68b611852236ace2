/*
 * Compares notification list users for DiffUtil: rows are the same when user_id matches, and
 * unchanged only when the whole User is equal.
 */
package com.brivonex.android.v4.chat.ui.notifications

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.User

class UserInfoDiffCallback : DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem.user_id == newItem.user_id
    }

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem == newItem
    }
}
