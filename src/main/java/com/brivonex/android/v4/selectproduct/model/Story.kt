/*
 * Mutable holder for one story's heading, subheading and image URL, each possibly null.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class Story(
    var heading: String? = null,
    var sub_heading: String? = null,
    var image_url: String? = null
)
