/*
 * Groups up to two optional image URLs with an optional title string.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class ProductDataFact(
        val image_url_1: String? = null,
        val image_url_2: String? = null,
        val title: String? = null
)
