/*
 * Wraps a single product string, with @Keep stopping shrinkers from removing it.
 */
package com.brivonex.android.v4.likesyou.model

import androidx.annotation.Keep

@Keep
data class ClaimSelectPlus (
        val product : String
)
