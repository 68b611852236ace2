/*
 * Pairs a Style with ButtonData, giving the skip button's appearance and its data.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class SkipButton(
    val style: Style,
    val button_data: ButtonData
)
