/*
 * DiffUtil rules for the filter list: rows match on filter_id and are redrawn when the Filter
 * objects differ by equals.
 */
package com.brivonex.android.v4.likesyou.filter

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.likesyou.model.Filter

class FilterDiffCallback : DiffUtil.ItemCallback<Filter>() {
    override fun areItemsTheSame(oldItem: Filter, newItem: Filter) = oldItem.filter_id == newItem.filter_id
    override fun areContentsTheSame(oldItem: Filter, newItem: Filter) = oldItem == newItem
}
