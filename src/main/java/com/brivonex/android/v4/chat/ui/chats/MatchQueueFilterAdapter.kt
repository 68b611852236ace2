/*
 * Lists every Group on the match-queue view-all screen through a ListAdapter, which diffs
 * submitted lists and supplies items by position. Each row binds its Group and the shared chats
 * view model into the layout.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ItemMatchQueueViewAllBinding
import com.brivonex.android.v4.chat.data.db.entity.Group

class MatchQueueFilterAdapter(
    private val viewModel: ChatsViewModel,
) : ListAdapter<Group, MatchQueueFilterAdapter.ViewHolder>(MatchQueueDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMatchQueueViewAllBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)

    }

    inner class ViewHolder(
        private val binding: ItemMatchQueueViewAllBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Takes Any and binds only Groups. executePendingBindings applies the values immediately,
         * so a recycled row never shows the previous group for a frame.
         */
        fun onBind(item: Any) {
            if (item is Group) {
                val group = item
                binding.viewmodel = viewModel
                binding.group = group
                binding.executePendingBindings()
            }

        }
    }


    /**
     * Treats Groups with the same group_id as one row, and rebinds that row only when the whole
     * Group differs by equality.
     */
    class MatchQueueDiffCallback : DiffUtil.ItemCallback<Group>() {
        override fun areItemsTheSame(oldItem: Group, newItem: Group) =
            oldItem.group_id == newItem.group_id

        override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean =
            oldItem == newItem
    }
}
