/*
 * Groups three nullable sections, so readers must null-check each before use.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class ChatConfig(
    val coach_data: DatingCoach?,
    val exclusive_matches: ExclusiveMatches?,
    val coach_call_data: CoachCallData?
) {
}
