/*
 * Serves both as the getEditPref result and as the savePreferences request body. The editable
 * fields are var so the screen can change them in place before saving, while config stays
 * read-only.
 */
package com.brivonex.android.v4.preferences.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPrefModel(
        @SerializedName("show_similar") var showSimilar: Boolean,
        @SerializedName("show_nri") var showNri: Boolean,
        @SerializedName("stealth_mode") var stealthMode: Boolean,
        @SerializedName("end_age") var endAge: Int,
        @SerializedName("start_age") var startAge: Int,
        @SerializedName("show_nearby") var showNearby: Boolean,
        @SerializedName("config") val config: Config
) : Parcelable
