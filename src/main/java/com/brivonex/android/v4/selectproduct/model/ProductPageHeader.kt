/*
 * Holds read-only header text and an image URL, each defaulting to null when absent.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class ProductPageHeader(
        val heading: String? = null,
        val image_url: String? = null,
        val subheading: String? = null
)
