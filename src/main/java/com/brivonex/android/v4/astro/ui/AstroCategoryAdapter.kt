/*
 * Binds each Category to a data-bound row and gives every row the same lock flag. RecyclerView
 * inflates rows in onCreateViewHolder and fills them in onBindViewHolder. When the flag is true,
 * tapping any row calls the single ItemClickListener, which is told nothing about which item was
 * tapped.
 */
package com.brivonex.android.v4.astro.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ListItemAstroCompatibilityBinding
import com.brivonex.android.v4.astro.data.Category
import java.util.ArrayList

class AstroCategoryAdapter(private val categoryList: ArrayList<Category>,
                           private val astroCompatibilityLock: Boolean,
                           private val mItemClickListener: ItemClickListener) : RecyclerView.Adapter<AstroCategoryAdapter.ViewHolder?>() {

    companion object

    interface ItemClickListener {
        fun onItemClick()
    }

    class ViewHolder(private val binding: ListItemAstroCompatibilityBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: Category, astroCompatibilityLock: Boolean) {
            binding.categoryResponse = item
            binding.astroCompatibilityLock = astroCompatibilityLock
            // Applies the bindings at once, so a recycled row never briefly shows the previous
            // item's values.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListItemAstroCompatibilityBinding =
                ListItemAstroCompatibilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postData: Category = categoryList[position]
        holder.onBind(postData, astroCompatibilityLock)
        // With the lock off no click listener is set, so tapping a row does nothing.
        if (astroCompatibilityLock) {
            holder.itemView.setOnClickListener {
                mItemClickListener.onItemClick()
            }
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}
