/*
 * Binds a list of Carousal items into data-bound carousel cells. assignList replaces the contents
 * and records a package type. bind reads that type to decide whether the isLastVipItem flag is
 * written for each cell.
 */
package com.brivonex.android.v4.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ModelCarouselPackagesBinding
import com.brivonex.android.io.model.Carousal
import com.brivonex.android.v4.other.ProductPackages

class CarouselAdapter(private var dataList: ArrayList<Carousal> = arrayListOf()) :
    RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {
    /**
     * This stays null until assignList runs, so cells bound before then never get the VIP flag.
     */
    private var packageType: String? = null

    companion object {
    }

    fun assignList(list: ArrayList<Carousal>, packType: String) {
        // The type is stored before notifyDataSetChanged, so the rebind that follows already sees
        // it.
        this.packageType = packType
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ModelCarouselPackagesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(private val binding: ModelCarouselPackagesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(carouselModel: Carousal, position: Int) {
            binding.carouselResponse = carouselModel
            if (packageType == ProductPackages.VIP.packageName) {
                // This is written only for VIP lists. With 5 items, position 4 gets true and
                // positions 0 to 3 get false.
                binding.isLastVipItem = position == dataList.lastIndex
            }
            // Applies the new values at once rather than on the next frame, so a recycled cell
            // never shows the previous item.
            binding.executePendingBindings()
        }
    }
}
