/*
 * Shows at most six match-queue rows from a diffed Group list. Position 0 is a likes-count tile,
 * position 5 is a view-all tile, and positions 1 to 4 bind the Group at the same list index. Row
 * type depends only on position, not on the data, so the Groups at indexes 0 and 5 are never
 * displayed as groups. assignList hands lists to the differ and turns off the match-queue shimmer
 * once the diff is applied, and the inner holders share the adapter's view model for binding and
 * clicks.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ItemChatItemLikesCountBinding
import com.brivonex.android.app.databinding.ItemChatItemMatchQueueItemBinding
import com.brivonex.android.app.databinding.ItemChatItemViewAllBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.util.BaseViewHolder

class MatchQueueAdapter constructor(val viewModel: ChatsViewModel, private val tmMainViewModel: TmMainViewModel) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private val mDiffer: AsyncListDiffer<Group> =
        AsyncListDiffer(this, MatchQueueDiffCallback())

    /**
     * Submits asynchronously. The shimmer flag clears in the commit callback, after the new list
     * is what getItemCount sees.
     */
    fun assignList(list: List<Group>) {
        mDiffer.submitList(list) {
            viewModel.matchQueueShimmerStatus.value = false
        }
    }

    companion object {
        private const val TYPE_ANY = 101
        private const val TYPE_LIKES = 0
        private const val TYPE_VIEW_ALL = 100
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        return when (viewType) {

            TYPE_LIKES -> {
                val binding: ItemChatItemLikesCountBinding =
                    ItemChatItemLikesCountBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                LikesItemViewHolder(binding)
            }

            TYPE_ANY -> {
                val binding: ItemChatItemMatchQueueItemBinding =
                    ItemChatItemMatchQueueItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                AdapterViewHolder(binding)
            }

            TYPE_VIEW_ALL -> {
                val binding: ItemChatItemViewAllBinding =
                    ItemChatItemViewAllBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewAllViewHolder(binding)
            }

            else -> {
                val binding: ItemChatItemViewAllBinding =
                    ItemChatItemViewAllBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewAllViewHolder(binding)
            }
        }
    }


    /**
     * Dispatches by the position's type, so only group rows receive list data. The likes and
     * view-all tiles bind from the view model alone.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_LIKES -> holder.onBind(position)
            TYPE_VIEW_ALL -> holder.onBind(position)
            TYPE_ANY -> holder.onBind(position, mDiffer.currentList[position])
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at six. For example, 10 groups give 6 rows (likes, the groups at
        // indexes 1 to 4, then view-all), while 3 groups give 3 rows with no view-all tile.
        return if (mDiffer.currentList.size < 6) mDiffer.currentList.size else 6
    }

    /**
     * Chooses the type by position alone: 0 maps to likes, 5 to view-all, and anything else to a
     * group row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                TYPE_LIKES
            }

            5 -> {
                TYPE_VIEW_ALL
            }

            else -> {
                TYPE_ANY
            }
        }
    }

    inner class LikesItemViewHolder(private val binding: ItemChatItemLikesCountBinding) :
        BaseViewHolder(binding.root) {

        override fun clear() {

        }

        /**
         * Sets the view model and applies bindings at once, so a recycled tile shows fresh values.
         * Taps are reported with the source label likesCount.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.viewModel = viewModel
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                viewModel.onLikesCountClicked("likesCount")
            }
        }
    }

    inner class AdapterViewHolder(private val binding: ItemChatItemMatchQueueItemBinding) :
        BaseViewHolder(binding.root) {

        override fun clear() {

        }

        /**
         * Binds only when the data is a Group; any other data leaves the previous binding in
         * place.
         */
        override fun onBind(position: Int, data: Any?) {
            super.onBind(position, data)
            if (data is Group) {
                val group = data
                binding.viewmodel = viewModel
                binding.group = group
            }

        }
    }

    inner class ViewAllViewHolder(private val binding: ItemChatItemViewAllBinding) :
        BaseViewHolder(binding.root) {

        override fun clear() {

        }

        /**
         * Only attaches the click on the view-all text, passing the matchQueue and view_all labels
         * to the view model.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.tvViewAll.setOnClickListener {
                viewModel.onViewAllClicked("matchQueue", "view_all")
            }

        }
    }
}
