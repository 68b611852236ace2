/*
 * Credit update response pairing a success flag with an optional credit payload.
 */
package com.brivonex.android.v4.chat.data.model.call.credit

import androidx.annotation.Keep

@Keep
data class CallCreditUpdated(
    val success: Boolean,
    val payload: CallCreditPayload?,
)
