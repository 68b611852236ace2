/*
 * Groups text values in one immutable class; each field defaults to an empty string when not
 * passed, yet still accepts null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class CafeStrings(
    val date_full_profile_title: String? = "",
    val date_request_title: String? = "",
    val date_popup_title: String? = "",
    val date_popup_subtitle: String? = "",
    val speed_date_quota_exceeded: String? = "",
    val date_start_title: String? = ""
)
