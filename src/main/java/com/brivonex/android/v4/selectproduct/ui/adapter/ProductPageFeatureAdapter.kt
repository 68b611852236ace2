/*
 * Binding adapter that installs a new ProductFeatureAdapter with the given list; a null list
 * leaves the current adapter in place.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.v4.selectproduct.model.ProductFeature

@BindingAdapter("setProductSelectPackageList")
fun RecyclerView.bindProductSelectPackageList(list: List<ProductFeature>?) {

    list?.let {
        adapter = ProductFeatureAdapter()

        val packageAdapter = adapter as ProductFeatureAdapter
        packageAdapter.submitList(list)
    }
}
