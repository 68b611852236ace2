/*
 * One trial step row, bound by TrialPackageAdapter, with its icon_url.
 */
package com.brivonex.android.v4.packages.data.model

import androidx.annotation.Keep

@Keep
data class Step(
    val icon_url: String,
    val sub_title: String,
    val title: String
)
