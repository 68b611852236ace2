/*
 * Immutable holder of three strings; @Keep shields it from code shrinking.
 */
package com.brivonex.android.v4.likesyou.api

import androidx.annotation.Keep

@Keep
data class UserActiveStatus(
    val placeholder: String,
    val name: String,
    val bg_color: String
)
