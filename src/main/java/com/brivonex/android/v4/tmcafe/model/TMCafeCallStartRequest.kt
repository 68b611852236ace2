/*
 * Request body naming the receiver of a call to start.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeCallStartRequest(
    val receiver_id: Long
)
