/*
 * Holds the benefits screen's texts as live data for the data-bound layout. setData copies each
 * ProductDesc field into its matching value, and because it assigns value directly, it must be
 * called on the main thread.
 */
package com.brivonex.android.v4.journeyafterbuying.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.journeyafterbuying.data.model.ProductDesc

class ProductBenefitsViewModel: ViewModel() {
    companion object

    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val bottomDesc = MutableLiveData<String>()
    val ctaText = MutableLiveData<String>()
    fun setData(productDesc: ProductDesc) {
        title.value = productDesc.title
        subTitle.value = productDesc.subtitle
        desc.value = productDesc.desc
        bottomDesc.value = productDesc.subtitleBottom
        ctaText.value = productDesc.ctaText
    }
}
