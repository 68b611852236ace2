/*
 * Holds a floating popup's image, texts, dismiss label and click action, each defaulting to an
 * empty string.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class FloatingPopupData(
    var image_url: String = "",
    var title: String = "",
    var subtitle: String = "",
    var cta_title: String = "",
    var dismiss_button: String = "",
    var click_action: String = ""
)
