/*
 * Title and sub_title pair describing a package within TrialBannerDetails.
 */
package com.brivonex.android.v4.packages.data.model

import androidx.annotation.Keep

@Keep
data class PackageInfo(
    val sub_title: String,
    val title: String
)
