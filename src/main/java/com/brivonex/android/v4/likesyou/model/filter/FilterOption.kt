/*
 * One selectable filter option, whose enable flag is the only mutable property.
 */
package com.brivonex.android.v4.likesyou.model.filter

import androidx.annotation.Keep

@Keep
data class FilterOption(
        val name: String,
        val id: Int,
        val type: String,
        val status: String,
        var enable: Boolean
)
