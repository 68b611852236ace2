/*
 * Holds a success flag, a message and a payload; @Keep protects it from code shrinking.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep

@Keep
data class AstroCompatResponse(
    val success: Boolean,
    val message: String,
    val payload: Payload
)
