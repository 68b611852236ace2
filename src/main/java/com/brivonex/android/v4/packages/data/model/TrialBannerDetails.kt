/*
 * Trial banner content: header, icon, button, package info and the ordered steps list.
 */
package com.brivonex.android.v4.packages.data.model

import androidx.annotation.Keep

@Keep
data class TrialBannerDetails(
    val button: Button,
    val header: String,
    val icon_url: String,
    val no_need_text: String,
    val package_info: PackageInfo,
    val steps: ArrayList<Step>
)
