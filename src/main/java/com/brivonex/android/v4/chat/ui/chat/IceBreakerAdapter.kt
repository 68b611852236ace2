/*
 * Shows a list of IceBreaker items in a RecyclerView, with each row bound through data binding to
 * its item and the shared ChatViewModel. New lists arrive through assignList, which diffs them
 * against the held list so that only the changed rows are redrawn. The nested diff callback
 * matches rows by id and treats them as unchanged when both name and id are equal.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ItemIceBreakerBinding
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.util.BaseViewHolder

class IceBreakerAdapter(
    private val viewModel: ChatViewModel,
    private val dataList: MutableList<IceBreaker> = mutableListOf()
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The diff is computed before dataList is cleared because the callback holds dataList itself
     * as its old list; clearing first would make every new row look inserted.
     */
    fun assignList(newList: List<IceBreaker>) {
        val diffCallback = IceBreakerDiffCallback(dataList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.dataList.clear()
        this.dataList.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return AdapterViewHolder(
            ItemIceBreakerBinding.inflate(
                LayoutInflater.from
                    (parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position, dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class AdapterViewHolder(private val binding: ItemIceBreakerBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {
            /* NOP */
        }

        override fun onBind(position: Int, item: Any?) {
            super.onBind(position, item)
            // An item of any other type leaves the row showing whatever it was bound to before.
            when (item) {
                is IceBreaker -> {
                    // executePendingBindings applies the new values at once, so a recycled row
                    // does not briefly show the previous item.
                    binding.viewModel = viewModel
                    binding.icebreaker = item
                    binding.executePendingBindings()
                }
            }
        }
    }

    class IceBreakerDiffCallback(
        private val oldList: List<IceBreaker>,
        private val newList: List<IceBreaker>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].name == newList[newItemPosition].name &&
                oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
