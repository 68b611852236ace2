/*
 * Bundles a message, a non-null Payload and a success flag into one object.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model

import androidx.annotation.Keep

@Keep
data class SpeedDateModel(val message: String, val payload: Payload, val success: Boolean)
