/*
 * Lists trial Step items, one ItemTrialRowBinding row each, through the binding's item variable.
 * assignList swaps the contents and redraws every row.
 */
package com.brivonex.android.v4.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ItemTrialRowBinding
import com.brivonex.android.v4.packages.data.model.Step

class TrialPackageAdapter(private var dataList: ArrayList<Step>) : RecyclerView.Adapter<TrialPackageAdapter.ViewHolder>() {

    companion object

    /**
     * Clears and refills the same list object given to the constructor, so whoever passed that
     * list sees the new contents too.
     */
    fun assignList(list: ArrayList<Step>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemTrialRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    inner class ViewHolder(private val binding: ItemTrialRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Step) {
            // Sets the row's item and applies it immediately, so a recycled row shows the new Step
            // at once.
            binding.item = item
            binding.executePendingBindings()
        }
    }
}
