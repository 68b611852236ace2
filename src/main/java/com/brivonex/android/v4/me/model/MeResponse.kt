/*
 * Wraps a response's success flag and its Payload.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep

@Keep
data class MeResponse(val success: Boolean, val payload: Payload)
