/*
 * Start-call response wrapper with success, start details, message and error, each defaulting to
 * null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeCallStartBaseResponse(
    val success: Boolean? = null,
    val payload: TMCafeCallStartResponse? = null,
    val message: String? = null,
    val error: String? = null
)
