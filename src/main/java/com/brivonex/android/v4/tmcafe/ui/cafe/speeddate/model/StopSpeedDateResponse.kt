/*
 * Holds only a message and a success flag, with no payload, unlike SpeedDateModel.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model

import androidx.annotation.Keep

@Keep
data class StopSpeedDateResponse(val message: String, val success: Boolean)
