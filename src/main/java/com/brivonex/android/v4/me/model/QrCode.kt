/*
 * Immutable model of a QR code item's name, icon, action and extra data.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep

@Keep
data class QrCode(
    val additional_data: String,
    val click_action: String,
    val icon_url: String,
    val item_name: String
)
