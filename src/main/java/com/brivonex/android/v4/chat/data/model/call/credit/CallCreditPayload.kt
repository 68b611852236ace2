/*
 * Wraps a single integer total credit value used by credit updates.
 */
package com.brivonex.android.v4.chat.data.model.call.credit

import androidx.annotation.Keep

@Keep
data class CallCreditPayload(
    val total_credit: Int,
)
