/*
 * Lists every spark item with no cap and no extra rows, using ListAdapter so that each submitted
 * list is diffed and the adapter's own getItem feeds each row. Every row uses one holder type,
 * which binds the spark, the ChatsViewModel and the ChatSharedViewModel into the layout.
 * SparkItemAdapter's differ also uses this file's diff callback.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.brivonex.android.app.databinding.ItemSparkViewAllItemBinding
import com.brivonex.android.v4.chat.data.db.entity.SparkItem
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel
import com.brivonex.android.v4.chat.util.BaseViewHolder

class SparkViewAllAdapter(
    private val viewModel: ChatsViewModel,
    private val chatSharedViewModel: ChatSharedViewModel
) :
    ListAdapter<SparkItem, BaseViewHolder>(SparkViewAllDiffCallback()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SparkViewHolder(
            ItemSparkViewAllItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Rows count as the same spark when their uuids match, so a changed spark is updated in place
     * rather than removed and reinserted; contents are compared with equals to decide whether to
     * rebind.
     */
    class SparkViewAllDiffCallback :
        DiffUtil.ItemCallback<SparkItem>() {
        override fun areItemsTheSame(oldItem: SparkItem, newItem: SparkItem): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: SparkItem, newItem: SparkItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class SparkViewHolder(private val binding: ItemSparkViewAllItemBinding) : BaseViewHolder(
        binding.root
    ) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // SparkViewHolder is inner so it can call the adapter's getItem, since
            // onBindViewHolder passes only the position.
            val item = getItem(position)
            binding.viewmodel = viewModel
            binding.sharedViewModel = chatSharedViewModel
            binding.spark = item
            binding.executePendingBindings()
        }

        override fun clear() {
        }
    }
}
