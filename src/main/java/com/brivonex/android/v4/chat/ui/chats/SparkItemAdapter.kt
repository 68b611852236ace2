/*
 * Displays up to ten spark items and, when exactly ten are present, a trailing "view all" row. An
 * AsyncListDiffer holds the items and diffs each new list in the background with
 * SparkViewAllDiffCallback. The view-all row is outside that list: getItemCount and
 * getItemViewType add it at index currentList.size. assignList caps and submits the data, then
 * reports any change to the view-all row and clears the spark shimmer flag once the diff is
 * applied.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ItemChatItemSparkBinding
import com.brivonex.android.app.databinding.ItemChatItemSparkViewAllBinding
import com.brivonex.android.v4.chat.data.db.entity.SparkItem
import com.brivonex.android.v4.chat.ui.chats.SparkViewAllAdapter.SparkViewAllDiffCallback
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel
import com.brivonex.android.v4.chat.util.BaseViewHolder

class SparkItemAdapter(
    val viewModel: ChatsViewModel,
    val shareViewModel: ChatSharedViewModel
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val mDiffer = AsyncListDiffer(this, SparkViewAllDiffCallback())

    companion object {
        const val ACTIVE_USERS_ITEM = 101
        const val ACTIVE_USERS_VIEW_ALL = 100
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == ACTIVE_USERS_ITEM)
            AdapterViewHolder(
                ItemChatItemSparkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else
            ViewAllViewHolder(
                ItemChatItemSparkViewAllBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The view-all row has no element in the differ's list; its position equals
        // currentList.size, so it is bound without data.
        when (getItemViewType(position)) {
            ACTIVE_USERS_ITEM -> {
                holder.onBind(position, mDiffer.currentList[position])
            }
            ACTIVE_USERS_VIEW_ALL -> {
                holder.onBind(position)
            }
        }
    }

    // The position just past the last item holds the "view all" entry
    override fun getItemViewType(position: Int): Int {
        return if (position == mDiffer.currentList.size)
            ACTIVE_USERS_VIEW_ALL else ACTIVE_USERS_ITEM
    }

    /**
     * Caps input at ten, so 14 sparks submit only the first 10; shorter lists pass through
     * unchanged.
     */
    fun assignList(list: List<SparkItem>) {
        val finalList = when {
            list.size > 10 -> {
                list.subList(0, 10)
            }
            else -> {
                list
            }
        }
        // Read while itemCount still reflects the old list: 10 old items give itemCount 11, so
        // hadViewAll is true.
        val hadViewAll = itemCount > mDiffer.currentList.size
        // The callback runs after the diff is applied to currentList, so the shimmer stays until
        // the new rows are in place. The view-all row is not in the differ's list, so its coming
        // or going is reported here, after the items' changes.
        mDiffer.submitList(finalList) {
            val hasViewAll = itemCount > finalList.size
            // From 10 items to 4, the diff has already removed items 4 to 9, so the view-all row
            // now sits at index 4, which is finalList.size. From 3 items to 10, the row is
            // inserted at index 10.
            if (hadViewAll && !hasViewAll) notifyItemRemoved(finalList.size)
            else if (hasViewAll && !hadViewAll) notifyItemInserted(finalList.size)
            viewModel.sparkShimmerStatus.value = false
        }

    }

    /**
     * Because assignList caps at ten, the extra row appears only with exactly ten items, giving 11
     * rows; 9 items give 9 rows.
     */
    override fun getItemCount(): Int {
        return if (mDiffer.currentList.size < 10)
            mDiffer.currentList.size
        else
            mDiffer.currentList.size + 1
    }

    inner class AdapterViewHolder(private val binding: ItemChatItemSparkBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int, data: Any?) {
            super.onBind(position, data)
            // Data that is not a SparkItem, including null, leaves the binding as it was.
            if (data is SparkItem) {
                binding.viewmodel = viewModel
                binding.sharedViewModel = shareViewModel
                binding.spark = data
                binding.executePendingBindings()
            }
        }

        override fun clear() {

        }
    }

    inner class ViewAllViewHolder(private val binding: ItemChatItemSparkViewAllBinding) : BaseViewHolder(
        binding.root
    ) {
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.tvViewAll.setOnClickListener {
                viewModel.onViewAllClicked("sparks", "")
            }
        }

        override fun clear() {
        }
    }

}
