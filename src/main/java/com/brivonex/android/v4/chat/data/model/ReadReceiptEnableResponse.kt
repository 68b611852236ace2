/*
 * Response shape holding a success flag, message text and SparkCount payload.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class ReadReceiptEnableResponse(
    val success: Boolean,

    val message: String,

    val payload: SparkCount
)
