/*
 * Shows selectable product packages in a RecyclerView, with ProductPagePackagesDiffCallback
 * deciding which rows change when a new list is submitted. Each row is filled through data
 * binding, and bind then adjusts the old and current price text. Tapping a row passes the package
 * and its position to the caller, stores that position, and redraws every row. On each bind the
 * top-level setSelectedPackageBackground highlights only the row whose position matches the stored
 * one.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.RowProductPackageItemBinding
import com.brivonex.android.io.model.Package

/**
 * onPackageSelectedSelected receives the tapped package and its adapter position, and
 * onMatchGuaranteeClicked fires from the match_guarantee view in any row.
 */
class ProductPagePackagesAdapter(
    private val onPackageSelectedSelected: (Package, Int) -> Unit,
    private val onMatchGuaranteeClicked: () -> Unit
) : ListAdapter<Package, ProductPagePackagesAdapter.ViewHolder>(
    ProductPagePackagesDiffCallback()
) {

    /**
     * The private constructor means rows are only built through from.
     */
    open class ViewHolder private constructor(private val binding: RowProductPackageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(packages: Package) {
            binding.packageItem = packages
            binding.executePendingBindings()

            // Only packages with a non-empty tag get the old price rewritten and struck through;
            // untagged rows keep the text and flags the binding left.
            if (!packages.tag.isNullOrEmpty()) {
                binding.priceOld.apply {
                    text = packages.currency + " " + packages.oldPrice
                    // The or keeps any existing paint flags and adds strike-through.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // With currency "USD", newPrice 10 and perUnit "/month", a displayTotalPrice of 0
            // gives "USD 10 /month", and any other value gives "USD 10".
            binding.price.text = if (packages.displayTotalPrice == 0) {
                packages.currency + " " + packages.newPrice + " " + packages.perUnit
            } else {
                packages.currency + " " + packages.newPrice
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding: RowProductPackageItemBinding =
                    RowProductPackageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ViewHolder(binding)
            }
        }
    }

    /**
     * selectedPackage is written on each tap, but only selectedPosition decides which row is
     * highlighted.
     */
    private var selectedPackage: Package? = null
    private var selectedPosition: Int? = null

    /**
     * This only stores the position and sends no change notification, so rows show it only when
     * they are bound again.
     */
    fun updateSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            // The position is read at click time because the bind-time position can be out of date
            // after list changes, and NO_POSITION means the holder is no longer in the list.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onPackageSelectedSelected(getItem(clickedPosition), clickedPosition)
            selectedPackage = getItem(clickedPosition)
            updateSelectedPosition(clickedPosition)
            // Every row is redrawn so that the old row loses its highlight and the new row gains
            // it.
            notifyDataSetChanged()
        }
        // The !! throws if the row layout has no match_guarantee view.
        holder.itemView.findViewById<TextView>(R.id.match_guarantee)!!.setOnClickListener {
            onMatchGuaranteeClicked.invoke()
        }
        // This runs on every bind because a recycled view can carry another row's highlight, and
        // the helper resets both states.
        setSelectedPackageBackground(position, holder)
    }

    override fun submitList(list: List<Package>?) {
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    private fun setSelectedPackageBackground(position: Int, holder: ViewHolder) {
        // While no position is stored, no row is highlighted.
        val isSelected = selectedPosition != null && position == selectedPosition
        setSelectedPackageBackground(holder.itemView, isSelected)
    }

}
