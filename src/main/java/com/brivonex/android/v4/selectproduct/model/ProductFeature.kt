/*
 * Holds a mutable title and image URL pair; both start as null when omitted.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class ProductFeature(
        var title: String? = null
        , var image_url: String? = null
)
