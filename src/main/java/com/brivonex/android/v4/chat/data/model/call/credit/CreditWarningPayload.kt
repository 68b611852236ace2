/*
 * Carries the warning text that CallCreditWarning nests as its payload.
 */
package com.brivonex.android.v4.chat.data.model.call.credit

import androidx.annotation.Keep

@Keep
data class CreditWarningPayload(
    val warning_message: String,
)
