/*
 * Carries call and room identifiers, a token, an optional profile and two optional timers; only
 * the four string fields are non-null.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model

import androidx.annotation.Keep
import com.brivonex.android.io.model.SuggestionProfile

@Keep
data class Payload(
    val status: String?,
    val call_id: String,
    val meeting_room_id: String,
    val room_name: String,
    val token: String,
    val user_detail: SuggestionProfile?,
    val timer: Int?,
    val prepare_timer: Long?
)
