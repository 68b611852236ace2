/*
 * Shows Story items in a RecyclerView, one data-bound row per story. Because it extends
 * ListAdapter, submitList compares the old and new lists with StoryDiffCallback and updates only
 * the rows that changed. Rows are created through ViewHolder.from and filled in onBindViewHolder.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.RowProductStoryItemBinding
import com.brivonex.android.v4.selectproduct.model.Story

class StoryAdapter : ListAdapter<Story, StoryAdapter.ViewHolder>(
    StoryDiffCallback()
) {

    class ViewHolder private constructor(private val binding: RowProductStoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(productStory: Story) {
            // executePendingBindings applies the new story right away rather than on the next
            // frame, so a recycled row never shows the previous story when it is measured.
            binding.story = productStory
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding: RowProductStoryItemBinding =
                    RowProductStoryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }
}
