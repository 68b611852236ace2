/*
 * Binding adapter that needs both attributes set. It builds a new ProductFaqAdapter on every call,
 * and does nothing if the model or its FAQ list is null.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel

@BindingAdapter(value = ["setProductFAQList", "proSource"], requireAll = true)
fun RecyclerView.bindProductFAQList(model: ProductPageResponseModel?, source: String?) {
    model?.product_faqs?.let {
        val adapter = ProductFaqAdapter()
        adapter.submitItem(model)
        // A null source leaves the adapter's source empty.
        source?.let {
            adapter.submitSource(source)
        }
        this.adapter = adapter
    }
}
