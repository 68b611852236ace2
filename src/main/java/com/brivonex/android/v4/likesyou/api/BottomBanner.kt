/*
 * Banner content; the cta fields default to empty strings, and is_banner defaults to false.
 */
package com.brivonex.android.v4.likesyou.api

import androidx.annotation.Keep

@Keep
data class BottomBanner(
    val title: String, var sub_title: String, val cta: String? = "",
    val cta_action: String? = "", val image: String?, val is_banner: Boolean = false
)
