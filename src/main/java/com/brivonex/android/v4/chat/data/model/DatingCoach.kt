/*
 * Every property is var and nullable, so each may be reassigned or absent, including
 * waitlist_refresh_time.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class DatingCoach(
    var status: String?,
    var image_url: String?,
    var floating_popup_data: FloatingPopupData?,
    var credits_exhaust_popup_data: SessionLimitReachedPopupData?,
    var tooltip: Tooltip?,
    var waitlist_refresh_time: Long?
) {
}
