/*
 * Mutable holder of two nullable parts, banner and group details.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class CoachCallData(
    var dating_coach_banner: DatingCoachBanner?,
    var group_details: GroupDetails?
) {
}
