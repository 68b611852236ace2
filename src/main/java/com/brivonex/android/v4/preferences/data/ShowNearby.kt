/*
 * Holds the visible and editable flags for the nearby option inside Config, mapped from JSON by
 * Gson and Parcelable with it.
 */
package com.brivonex.android.v4.preferences.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowNearby(
        @SerializedName("visible") val visible: Boolean,
        @SerializedName("editable") val editable: Boolean
) : Parcelable
