/*
 * Parcelable action icon holding an API value, image URLs for its selected and unselected states,
 * and a mutable isSelected flag.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ActionIcon(
    val api_value: String,
    val selected_state_image_url: String,
    val unselected_state_image_url: String,
    var isSelected: Boolean = false
) : Parcelable
