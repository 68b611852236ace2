/*
 * Pairs a SpeedDateEnd payload, which holds a nullable call_id, with a success flag.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model

import androidx.annotation.Keep

@Keep
data class SpeedDateCallCutModel(val payload: SpeedDateEnd, val success: Boolean)
