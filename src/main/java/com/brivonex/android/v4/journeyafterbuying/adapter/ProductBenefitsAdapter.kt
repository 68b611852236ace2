/*
 * Shows product benefit items in a RecyclerView, one data-bound row per item. assignList copies
 * the given items into the adapter's own list and asks the RecyclerView to redraw. For each
 * visible position, onBindViewHolder passes that item to its ViewHolder, which sets it as the
 * layout binding's model.
 */
package com.brivonex.android.v4.journeyafterbuying.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ModelProductBenefitsBinding
import com.brivonex.android.v4.journeyafterbuying.data.model.ProductBenefitsItem

import java.util.ArrayList

class ProductBenefitsAdapter(private var dataList: ArrayList<ProductBenefitsItem> =ArrayList()) : RecyclerView.Adapter<ProductBenefitsAdapter.ViewHolder>() {

    fun assignList(list: ArrayList<ProductBenefitsItem>) {
        dataList.clear()
        dataList.addAll(list)
        // Every row is rebound, since no finer change ranges are reported.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ModelProductBenefitsBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    companion object

    inner class ViewHolder(private val binding: ModelProductBenefitsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(productBenefit: ProductBenefitsItem) {
            binding.model = productBenefit
            // Applies the new model at once, so a recycled row never shows the previous item's
            // data while waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
