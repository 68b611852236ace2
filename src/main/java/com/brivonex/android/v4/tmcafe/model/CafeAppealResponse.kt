/*
 * Holds a result message, a success flag and a TmCafe value together.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class CafeAppealResponse (
    val message: String,
    val tm_cafe: TmCafe,
    val success: Boolean
)
