/*
 * Pairs two optional dismiss popups: one for a cancelled search and one for a speed date that was
 * not found.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class SpeedDatePopupModel(
    val cancel_search_popup: SpeedDateDismissPopup?,
    val speed_date_not_found_popup: SpeedDateDismissPopup?
)
