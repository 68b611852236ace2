/*
 * Shows match-queue filter options as toggleable rows in a ListAdapter diffed by
 * FilterDiffCallback. Each row binds its FilterOption through data binding. Tapping a row flips
 * that option's enable flag, passes the adapter's whole current list to the filteredItemsList
 * callback, and records an analytics event with the option's new state, type and name.
 */
package com.brivonex.android.v4.chat.ui.chats.matchqueue

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.FilterSelectionItemBinding
import com.brivonex.android.v4.likesyou.model.filter.FilterOption

class MatchQueueItemFilterAdapter(private val filteredItemsList: (List<FilterOption>) -> Unit) :
    ListAdapter<FilterOption, MatchQueueItemFilterAdapter.ViewHolder>(FilterDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // The toggle writes into the FilterOption object held in currentList, and no new list
            // is submitted. The analytics event reads enable after the flip, so is_selected
            // reports the new state.
            currentList[position].enable = !getItem(position).enable
            filteredItemsList(currentList)
            Analytics.track("match_queue_filter_clicked",
                mapOf("is_selected" to currentList[position].enable.toString(),
                    "header_filter_type" to currentList[position].type,
                    "header_filter_value" to currentList[position].name)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(private val binding: FilterSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: FilterOption) {
            binding.option = option
            binding.executePendingBindings()
        }

        companion object {
            /**
             * This is the only way to build a holder, because the constructor is private. The view
             * is inflated unattached, so the RecyclerView adds it itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FilterSelectionItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
