/*
 * Names a popup style and flags whether the user may dismiss it.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class PopupStyle(
    val name: String,
    val is_dismissible: Boolean
)
