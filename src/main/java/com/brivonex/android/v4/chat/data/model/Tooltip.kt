/*
 * Pairs a non-null title and subtitle; @Keep preserves both names.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class Tooltip(val title: String, val subtitle: String)
