/*
 * Describes an icon as a data string paired with a style string.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class Icon(
    val icon_data: String,
    val icon_style: String
)
