/*
 * Holds an optional heading and sub-heading; either may be null.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class ProductDetails(
        val heading: String? = null,
        val sub_heading: String? = null
)
