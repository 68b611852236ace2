/*
 * Holds call details as non-null strings, except source, which alone is nullable and reassignable.
 */
package com.brivonex.android.v4.chat.data.model.call.accept

import androidx.annotation.Keep

@Keep
data class AcceptCallPayload(
    val meeting_room_id: String,
    val room_name: String,
    var source: String?,
    val token: String,
    val call_id: String
)
