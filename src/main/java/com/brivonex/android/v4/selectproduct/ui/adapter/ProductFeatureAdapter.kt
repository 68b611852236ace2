/*
 * Shows a list of ProductFeature rows. onCreateViewHolder inflates a row through ViewHolder.from,
 * and onBindViewHolder passes the item at that position to bind. ProductFeatureDiffCallback
 * decides which rows change when a new list is submitted.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.RowProductPageFeatureItemBinding
import com.brivonex.android.v4.selectproduct.model.ProductFeature

class ProductFeatureAdapter : ListAdapter<ProductFeature, ProductFeatureAdapter.ViewHolder>(ProductFeatureDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The private constructor means holders can only be made through from, which inflates the row
     * without attaching it to the parent.
     */
    class ViewHolder private constructor(private val binding: RowProductPageFeatureItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = RowProductPageFeatureItemBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        fun bind(productFeature: ProductFeature) {
            binding.feature = productFeature
            // Applies the new feature at once, so a recycled row never briefly shows the previous
            // item.
            binding.executePendingBindings()
        }
    }
}
