/*
 * Pairs a success flag with a nullable CallStartSocketResponse; message is mutable and optional at
 * construction.
 */
package com.brivonex.android.v4.chat.data.model.call.start

import androidx.annotation.Keep
import com.brivonex.android.v4.tmcafe.model.CallStartSocketResponse

@Keep
data class StartCallResponse(
    val payload: CallStartSocketResponse?,
    val success: Boolean,
    var message: String = ""
)
