/*
 * Popup texts and image link, each empty by default but still nullable.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class SpeedDateDismissPopup(
    val title: String? = "",
    val subtitle: String? = "",
    val cta_title: String? = "",
    val image_url: String? = "",
    val dismiss_button_title: String? = ""
)
