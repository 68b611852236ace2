/*
 * Result of ending a call: success flag, payload, error and status code.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeCallEndResponse(
    val success: Boolean,
    val payload: TMCafeCallAcceptOrEndRequest?,
    val error: String?,
    val statusCode: String?)
