/*
 * Parcelable record of texts and icons; only show_bottom_read_receipts is var, so that flag can
 * change after construction.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BottomReadReceipt(
    val clickable_text: String,
    val not_clickable_text: String,
    var show_bottom_read_receipts: Boolean,
    val icon: String,
    val icon_gif: String,
) : Parcelable
