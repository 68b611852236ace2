/*
 * Shows LanguageModel rows with data binding and keeps a single selection. A tap clears every
 * isSelected flag, sets the tapped one, rebinds all rows, then reports the tapped model to the
 * listener. assignList copies the given items into the adapter's own list and redraws.
 */
package com.brivonex.android.v4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ItemLanguageBinding

class LanguageSelectionAdapter(
    private val onLanguageItemClickListener: LanguageSelectionFragment.OnLanguageItemClickListener,
    private var dataList: MutableList<LanguageModel> = mutableListOf()
) : RecyclerView.Adapter<LanguageSelectionAdapter.ViewHolder>() {


    fun assignList(list: List<LanguageModel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position]);
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    inner class ViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(languageModel: LanguageModel) {
            binding.languageModel = languageModel
            binding.executePendingBindings()
            // The listener is reset on every bind, so the captured languageModel is the one most
            // recently bound to this holder.
            binding.root.setOnClickListener {
                dataList.forEachIndexed { index, languageModelItem ->
                    dataList[index].isSelected = false
                }
                // bindingAdapterPosition is read at click time, so it reflects the holder's
                // current place after earlier notify calls.
                dataList[this@ViewHolder.bindingAdapterPosition].isSelected = true
                notifyDataSetChanged()
                onLanguageItemClickListener.onLanguageItemClicked(languageModel)

            }
        }
    }
}
