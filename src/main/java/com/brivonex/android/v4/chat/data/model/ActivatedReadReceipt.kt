/*
 * Holds text and icon fields as an immutable record that can travel inside a Bundle.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ActivatedReadReceipt(
    val title: String,
    val subtitle: String,
    val is_dimissable: Boolean,
    val icon: String,
    val icon_gif: String,
) : Parcelable
