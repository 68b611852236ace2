/*
 * Bundles an integer timer, a call_id and a host_profile typed as SuggestionProfile.
 */
package com.brivonex.android.v4.chat.data.model.call.start

import androidx.annotation.Keep
import com.brivonex.android.io.model.SuggestionProfile

@Keep
data class StartCallPayload(
    val timer: Int,
    val call_id: String,
    val host_profile: SuggestionProfile
)
