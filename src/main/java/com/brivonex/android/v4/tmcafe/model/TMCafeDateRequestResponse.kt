/*
 * Wraps an optional list of date requests, a success flag and a message.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeDateRequestResponse(
        val payload: List<DateRequest>?,
        val success: Boolean?,
        val message: String? = null
)
