/*
 * Holds a call-end result, a success flag plus its host payload.
 */
package com.brivonex.android.v4.chat.data.model.call.end

import androidx.annotation.Keep

@Keep
data class EndCall(
    val payload: EndPayload,
    val success: Boolean
)
