/*
 * Couples a title string with the Style used to draw it.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class Subtitle1(
    val style: Style, val title: String
)
