/*
 * Turns a payment-method type string into state for a bottom sheet of payment modes. It resolves a
 * package name from a PaymentMethods item and picks a header for the type. The chosen index is
 * stored on PackageCommonUtils rather than in this ViewModel. Observers read packageName and
 * header after the matching method has run.
 */
package com.brivonex.android.v4.packages.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v4.other.GATEWAYS_HEADERS
import com.brivonex.android.v4.other.GATEWAYS_METHODS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils

class PaymentModesBottomSheetViewModel : ViewModel() {
    val packageName = MutableLiveData<String>()
    private val index = MutableLiveData<Int>()
    val header = MutableLiveData<String>()

    fun getPackageName(apps: PaymentMethods) {
        // Setting value directly must happen on the main thread.
        packageName.value = PackageCommonUtils.getPackageName(apps)
    }

    /**
     * Only the five known types write a field. Any other type leaves every stored index as it was.
     */
    fun getIndex(type: String, i: Int) {
        if (type == GATEWAYS_METHODS.UPI.param)
            PackageCommonUtils.UPI_APPS = i
        else if (type == GATEWAYS_METHODS.WALLET.param)
            PackageCommonUtils.WALLETS = i
        else if (type == GATEWAYS_METHODS.CARD.param)
            PackageCommonUtils.CARDS = i
        else if (type == GATEWAYS_METHODS.OTHERS.param)
            PackageCommonUtils.OTHERS = i
        else if (type == GATEWAYS_METHODS.CREDPAY.param)
            PackageCommonUtils.CREDPAY = i
    }

    /**
     * Unlike getIndex, an unmatched type still writes header, setting it to an empty string.
     */
    fun getHeader(type: String) {
        if (type == GATEWAYS_METHODS.UPI.param)
            header.value = GATEWAYS_HEADERS.UPI.param
        else if (type == GATEWAYS_METHODS.WALLET.param)
            header.value = GATEWAYS_HEADERS.WALLET.param
        else if (type == GATEWAYS_METHODS.CARD.param)
            header.value = GATEWAYS_HEADERS.CARD.param
        else if (type == GATEWAYS_METHODS.OTHERS.param)
            header.value = GATEWAYS_HEADERS.OTHERS.param
        else if (type == GATEWAYS_METHODS.CREDPAY.param)
            header.value = GATEWAYS_HEADERS.CREDPAY.param
        else header.value = ""
    }

}
