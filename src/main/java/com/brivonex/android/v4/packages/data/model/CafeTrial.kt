/*
 * Trial response holding a success flag, a message and a TrialPayload body.
 */
package com.brivonex.android.v4.packages.data.model

import androidx.annotation.Keep

@Keep
data class CafeTrial(
    val message: String,
    val payload: TrialPayload,
    val success: Boolean
)
