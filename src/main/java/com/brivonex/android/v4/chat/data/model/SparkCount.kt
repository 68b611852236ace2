/*
 * Wraps a single remaining_sparks Int; @Keep stops shrinkers renaming it.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class SparkCount(val remaining_sparks: Int)
