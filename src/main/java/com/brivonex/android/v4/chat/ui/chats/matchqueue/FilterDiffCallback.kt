/*
 * Compares filter options for DiffUtil: options with equal ids are the same row.
 */
package com.brivonex.android.v4.chat.ui.chats.matchqueue

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.likesyou.model.filter.FilterOption

class FilterDiffCallback : DiffUtil.ItemCallback<FilterOption>() {
    override fun areItemsTheSame(oldItem: FilterOption, newItem: FilterOption): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FilterOption, newItem: FilterOption): Boolean {
        // Uses FilterOption equality, so a matched row is redrawn when any compared field differs.
        return oldItem == newItem
    }
}
