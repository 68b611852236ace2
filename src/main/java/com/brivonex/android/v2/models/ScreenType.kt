package com.brivonex.android.v2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One registration screen: its name (e.g. "dob_screen"), whether it may not be skipped, and
 * whether finishing it calls the registration API.
 */
@Parcelize
class ScreenType(
    @SerializedName("name") var name: String = "",
    @SerializedName("required") var required: Boolean = false,
    @SerializedName("api_call") var api_call: Boolean = false
) : Parcelable
