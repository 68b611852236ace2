/*
 * Carries an ended call's id and whether it ended automatically.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class SpeedDateCallEnd(
    val call_id: String,
    val auto_ended: Boolean
)
