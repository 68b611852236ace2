/*
 * Wraps a single nullable call_id; @Keep stops shrinkers from renaming or removing it.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model

import androidx.annotation.Keep

@Keep
data class SpeedDateEnd(val call_id: String?)
