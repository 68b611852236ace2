/*
 * Pairs an optional title with an optional list of stories, both defaulting to null.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class ProductStories(
    val data: List<Story>? = null,
    val title: String? = null
)
