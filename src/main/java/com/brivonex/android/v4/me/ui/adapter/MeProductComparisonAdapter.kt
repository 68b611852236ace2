/*
 * Displays FeatureDetails rows from the adapter's own ArrayList instead of ListAdapter's internal
 * list. assignList replaces that list and requests a full redraw. onBindViewHolder and
 * getItemCount both read the same list, so assignList is the call that decides what the list
 * shows.
 */
package com.brivonex.android.v4.me.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.MeVerticalProductComparisonBinding
import com.brivonex.android.v4.me.model.FeatureDetails

class MeProductComparisonAdapter()  : ListAdapter<FeatureDetails, MeProductComparisonAdapter.ViewHolder>(
    ProductComparisonDiffCallback()
) {
    private var dataList = ArrayList<FeatureDetails>()
    /**
     * The items are copied into dataList, so later changes to the caller's list appear only after
     * assignList runs again. notifyDataSetChanged rebinds every row because no diff is computed.
     */
    fun assignList(list: ArrayList<FeatureDetails>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: MeProductComparisonAdapter.ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data)
    }

    inner class ViewHolder(private val binding: MeVerticalProductComparisonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(featureDetails: FeatureDetails) {
            binding.featureDetails = featureDetails
            binding.executePendingBindings()

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MeProductComparisonAdapter.ViewHolder {
        val binding = MeVerticalProductComparisonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * Returns dataList's size, which keeps the row count in step with the list that
     * onBindViewHolder indexes by position.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }
}
