/*
 * Adapter that shows a list of strings in a RecyclerView, one data-binding item per string.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder hands the string at each
 * position to ViewHolder.bind.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.SpeedDateSubtitleRecyclerviewItemBinding

class SpeedDateSubtitleTextAdapter(
    private var dataList: List<String>,
    private val scrollPosition: ((Int) -> Unit)
) : RecyclerView.Adapter<SpeedDateSubtitleTextAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds item views to itself.
        val itemBinding =
            SpeedDateSubtitleRecyclerviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = dataList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount(): Int = dataList.size

    companion object

    inner class ViewHolder(private val binding: SpeedDateSubtitleRecyclerviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.text = text
            // Applies the new text at once, so a recycled row does not briefly show its previous
            // item's text.
            binding.executePendingBindings()
        }
    }
}
