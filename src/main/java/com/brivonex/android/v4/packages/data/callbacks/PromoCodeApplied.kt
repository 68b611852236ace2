package com.brivonex.android.v4.packages.data.callbacks

import com.brivonex.android.io.model.PackageData

interface PromoCodeApplied {

    /**
     * basePackageData may be null, but promoCode is always non-null.
     */
    fun onPromoCodeApplied(basePackageData: PackageData?, promoCode: String)
}
