/*
 * Shows Menu items as clickable rows through a data-binding layout and passes each tapped Menu to
 * a callback. Items arrive through ListAdapter's submitList and are compared by
 * MenuItemListDiffCallback. onCreateViewHolder passes the adapter's callback to each holder built
 * by ViewHolder.from, and bind attaches it to the row. A secondary constructor wraps a
 * RecyclerCallback so its onItemClickModel receives the Menu.
 */
package com.brivonex.android.v4.me.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.MeSettingOptionItemBinding
import com.brivonex.android.v4.me.model.Menu
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback

class MeBottomItemsListAdapter(
    private val onBottomItemSelected: (Menu) -> Unit
) : ListAdapter<Menu, MeBottomItemsListAdapter.ViewHolder>(MenuItemListDiffCallback()) {
    constructor(callback: RecyclerCallback) : this({ menu: Menu -> callback.onItemClickModel(menu) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder private constructor(
        private val binding: MeSettingOptionItemBinding, private val onBottomItemSelected: (Menu) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Menu) {
            binding.menu = product
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows rather than the one it held before.
            binding.root.setOnClickListener { onBottomItemSelected(product) }
            // Applies the new menu to the views immediately instead of on the next frame, so a
            // rebound row never briefly shows the old item.
            binding.executePendingBindings()

        }

        companion object {
            fun from(parent: ViewGroup, onBottomItemSelected: (Menu) -> Unit): ViewHolder {
                val layoutInflator = LayoutInflater.from(parent.context)
                val binding = MeSettingOptionItemBinding.inflate(layoutInflator, parent, false)
                return ViewHolder(binding, onBottomItemSelected)
            }
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, onBottomItemSelected)
    }
}
