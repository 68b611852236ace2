/*
 * Credit warning response pairing a success flag with an optional warning payload.
 */
package com.brivonex.android.v4.chat.data.model.call.credit

import androidx.annotation.Keep

@Keep
data class CallCreditWarning(
    val success: Boolean,
    val payload: CreditWarningPayload?,
)
