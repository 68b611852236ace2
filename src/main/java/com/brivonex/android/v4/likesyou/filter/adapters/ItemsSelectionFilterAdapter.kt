/*
 * Shows filter options as selectable rows in a RecyclerView and reports the whole option list
 * through the filteredItemsList callback whenever a row is tapped. ListAdapter diffs each
 * submitted list with FilterDiffCallback, and each ViewHolder passes its FilterOption to the
 * data-binding layout. When isValidForLikesYou is true, a tap logs an analytics event, flips the
 * option's enable flag and restyles the row's title. Otherwise the tap only forwards the unchanged
 * list.
 */
package com.brivonex.android.v4.likesyou.filter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.FilterSelectionItemBinding
import com.brivonex.android.v4.likesyou.model.filter.FilterOption
import com.brivonex.android.v4.chat.ui.chats.matchqueue.FilterDiffCallback

class ItemsSelectionFilterAdapter(private val isValidForLikesYou: Boolean,
    private val filteredItemsList: (List<FilterOption>) -> Unit)
    : ListAdapter<FilterOption, ItemsSelectionFilterAdapter.ViewHolder>(
        FilterDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            if (isValidForLikesYou) {
                // is_selected is read before the flip below, so it records the state the user
                // tapped away from.
                Analytics.track(
                    "likes_you_filter_clicked",
                    mapOf(
                        "header_filter_type" to getItem(position).type,
                        "header_filter_value" to getItem(position).name,
                        "is_selected" to "${getItem(position).enable}"
                    )
                )
                // The flag is changed on the FilterOption object already held in currentList, so
                // the callback below sees the new value.
                currentList[position].enable = !getItem(position).enable
                filteredItemsList.invoke(currentList)
                holder.binding.tvTitle.selectedFilterBackground(getItem(position).enable)
            } else {
                filteredItemsList.invoke(currentList)
            }
            return@setOnClickListener
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    class ViewHolder private constructor(val binding: FilterSelectionItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: FilterOption) {
            binding.apply {
                this.option = option
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = FilterSelectionItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                    , parent
                    , false
                )
                return ViewHolder(binding)
            }
        }
    }
}
