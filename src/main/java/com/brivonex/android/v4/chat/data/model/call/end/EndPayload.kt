/*
 * Wraps the single host identifier carried inside an EndCall result.
 */
package com.brivonex.android.v4.chat.data.model.call.end

import androidx.annotation.Keep

@Keep
data class EndPayload(
    val host_id: String
)
