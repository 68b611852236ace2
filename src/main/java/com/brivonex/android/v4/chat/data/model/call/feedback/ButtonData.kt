/*
 * Describes a button by its icon, title text and click action string.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class ButtonData(
    val icon: String,
    val title: String,
    val click_action: String
)
