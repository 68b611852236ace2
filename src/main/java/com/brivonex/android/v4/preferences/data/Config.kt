/*
 * Holds server-sent visible/editable flag pairs for the NRI and nearby options, read from the
 * "config" JSON object.
 */
package com.brivonex.android.v4.preferences.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Config(
        @SerializedName("show_nri") val showNri: ShowNri,
        @SerializedName("show_nearby") val showNearby: ShowNearby
) : Parcelable
