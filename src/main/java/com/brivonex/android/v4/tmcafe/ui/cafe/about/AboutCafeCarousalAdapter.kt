/*
 * Shows CafeCarousel items as pages, one data-bound layout per item. The adapter owns its list:
 * assignList swaps in a whole new set and redraws every page, and each bind pushes its item into
 * the layout's binding variable.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.AboutCafeCarousalItemBinding
import com.brivonex.android.v4.tmcafe.model.CafeCarousel

class AboutCafeCarousalAdapter(
    private val dataList: ArrayList<CafeCarousel> = ArrayList()
) : RecyclerView.Adapter<AboutCafeCarousalAdapter.ViewHolder>() {

    /**
     * Copies the items rather than keeping the caller's list, so later changes to that list do not
     * show until the next call.
     */
    fun assignList(list: List<CafeCarousel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AboutCafeCarousalItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(dataList[position])

    override fun getItemCount() = dataList.size

    inner class ViewHolder(private val binding: AboutCafeCarousalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(carouselModel: CafeCarousel) {
            binding.carouselItem = carouselModel
            // Applies the binding at once, so a reused page never shows the previous item.
            binding.executePendingBindings()
        }
    }

    companion object
}
