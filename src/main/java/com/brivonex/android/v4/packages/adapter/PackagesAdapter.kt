/*
 * Binds up to three package rows, or four for the Select Plus type, into a RecyclerView. Each row
 * shows a package, the shared discount and a chosen price string. assignList replaces the data,
 * discount and package type together, and getItemCount reads the package type to set the cap. Row
 * taps go back to the fragment's listener.
 */
package com.brivonex.android.v4.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ModelPackagesQuickpayBinding
import com.brivonex.android.io.model.Package
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

import kotlin.math.min

class PackagesAdapter (
    private val onPackageItemClickListener: PackagesFragment.OnPackageItemClickListener,
    private var dataList: ArrayList<Package> = arrayListOf(),
    private var discount : Int? = null,
    private var packageType : String? = null

) :
    RecyclerView.Adapter<PackagesAdapter.ViewHolder>() {

    // Maximum number of packages shown; raised for the Select Plus package type
    private var limit = 3

    /**
     * All three pieces of state are set before notifyDataSetChanged, because every bound row reads
     * discount and the row count depends on packageType.
     */
    fun assignList(list: ArrayList<Package>, discount: Int?, packType : String) {
        dataList.clear()
        dataList.addAll(list)
        this.discount = discount
        this.packageType = packType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder =
        ViewHolder(
            ModelPackagesQuickpayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind(dataList[i])
    }

    /**
     * For example, five packages give 3 rows, or 4 when packageType is Select Plus; two packages
     * give 2 rows either way.
     */
    override fun getItemCount(): Int {
        if(packageType == ProductPackages.SELECT_PLUS.packageName)
            limit = 4
        return min(dataList.size, limit)
    }

    inner class ViewHolder(private val binding: ModelPackagesQuickpayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(packageModel: Package) {
            binding.packageResponse = packageModel
            // discount must be set before any row is bound, since the !! throws on null.
            binding.discount = discount!!
            if (packageModel.countTitle == "lifetime") {
                binding.tvPrice.text = packageModel.price
            } else {
                // A package that is not lifetime shows price unless displayTotalPrice is exactly
                // 0, in which case pricePerUnit is shown; null or any other value keeps price.
                if (packageModel.displayTotalPrice == null || packageModel.displayTotalPrice != 0)
                    binding.tvPrice.text = packageModel.price
                else
                    binding.tvPrice.text = packageModel.pricePerUnit
            }
            binding.executePendingBindings()

            binding.rightLayout.setOnClickListener {
                onPackageItemClickListener.onPackageItemClicked(packageModel)
            }

            // Taps on this view reach the listener only for packages with matchGuarantee set; for
            // any other package they do nothing.
            binding.clView.setOnClickListener {
                if (packageModel.matchGuarantee){
                    onPackageItemClickListener.onMatchGuaranteeItemClicked()
                }
            }

        }
    }



    companion object {

    }
}
