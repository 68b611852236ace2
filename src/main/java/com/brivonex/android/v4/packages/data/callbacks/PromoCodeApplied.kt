package com.brivonex.android.v4.packages.data.callbacks

import com.brivonex.android.io.model.PackageData

interface PromoCodeApplied {

    /**
     * Called with the package data the coupon produced and the coupon code.
     */
    fun onPromoCodeApplied(basePackageData: PackageData, promoCode: String)
}
