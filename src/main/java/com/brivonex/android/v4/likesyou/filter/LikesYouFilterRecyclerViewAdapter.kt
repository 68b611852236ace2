/*
 * Shows Filter items in a RecyclerView through a ListAdapter, which compares each submitted list
 * with FilterDiffCallback and applies only the changed rows. onCreateViewHolder builds each row
 * through ViewHolder.from, and onBindViewHolder sends the item at a position into that row's data
 * binding.
 */
package com.brivonex.android.v4.likesyou.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.LikesYouFilterItemBinding
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel
import com.brivonex.android.v4.likesyou.model.Filter

class LikesYouFilterRecyclerViewAdapter(
    private val selectedItem: () -> Unit,
    private val likesYouViewModel: LikesYouViewModel
) :
    ListAdapter<Filter, LikesYouFilterRecyclerViewAdapter.ViewHolder>(FilterDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, likesYouViewModel)
    }

    /**
     * The private constructor means holders can only be created through from.
     */
    class ViewHolder private constructor(
        private val binding: LikesYouFilterItemBinding,
        private val likesYouViewModel: LikesYouViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        private val viewPool = RecyclerView.RecycledViewPool()

        fun bind(
            filter: Filter
        ) {
            binding.filter = filter
            // Set on every bind so a recycled row cannot keep the visibility it had for an earlier
            // item.
            binding.recyclerViewVisibility = true
            binding.seekbarLayoutVisibility = false
            // Throws NullPointerException when the filter's design is null.
            filter.design!!
        }

        companion object {
            fun from(
                parent: ViewGroup,
                likesYouViewModel: LikesYouViewModel
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // RecyclerView attaches item views itself, so the inflated row is not added to the
                // parent here.
                val binding = LikesYouFilterItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, likesYouViewModel)
            }

        }
    }


}
