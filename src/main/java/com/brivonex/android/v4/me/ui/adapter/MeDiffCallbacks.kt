/*
 * Holds three DiffUtil item callbacks for the Me page lists; each compares contents with equals,
 * and they differ only in how they decide two rows are the same.
 */
package com.brivonex.android.v4.me.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.me.model.AllProduct
import com.brivonex.android.v4.me.model.FeatureDetails
import com.brivonex.android.v4.me.model.Menu

/** Menu rows are the same row when their ids match. */
class MenuItemListDiffCallback : DiffUtil.ItemCallback<Menu>() {
    override fun areItemsTheSame(oldItem: Menu, newItem: Menu) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Menu, newItem: Menu) = oldItem == newItem
}

/** Products are the same row when their names match. */
class ProductListDiffCallback : DiffUtil.ItemCallback<AllProduct>() {
    override fun areItemsTheSame(oldItem: AllProduct, newItem: AllProduct) = oldItem.product_name == newItem.product_name
    override fun areContentsTheSame(oldItem: AllProduct, newItem: AllProduct) = oldItem == newItem
}

class ProductComparisonDiffCallback : DiffUtil.ItemCallback<FeatureDetails>() {
    /**
     * Identity only: a freshly loaded FeatureDetails never matches the old object, so DiffUtil
     * treats each refresh as a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: FeatureDetails, newItem: FeatureDetails) = oldItem === newItem
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: FeatureDetails, newItem: FeatureDetails) = oldItem == newItem
}
