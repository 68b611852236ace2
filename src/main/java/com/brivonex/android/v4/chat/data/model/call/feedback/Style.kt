/*
 * Groups display settings; colors and font style stay raw strings, with no parsing here.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class Style(
    val radius: Long,
    val font_color: String,
    val font_style: String,
    val is_underline: Boolean,
    val background_color: String
)
