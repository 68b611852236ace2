/*
 * Parcelable call configuration details, where status, mute flag, title and subtitle stay mutable
 * after construction.
 */
package com.brivonex.android.v4.chat.data.model.call.config

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CallConfigPayload(
    var is_muted: Boolean,
    var status: String,
    var subtitle: String,
    var title: String,
    val user_id: Int,
    val mystery_match_tooltip: MysteryMatchTooltip?,
) : Parcelable {

    /**
     * The match ignores case, so "ACTIVE" or "Active" both count as active.
     */
    val isCallingActive: Boolean
        get() = status.equals("active", true)
}
