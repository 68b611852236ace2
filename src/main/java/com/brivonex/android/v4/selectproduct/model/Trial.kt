/*
 * Mutable holder for a trial's product and text strings, both defaulting to null.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class Trial(
    var product: String? = null,
    var text: String? = null
)
