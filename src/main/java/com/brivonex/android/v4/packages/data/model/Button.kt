/*
 * Button label plus its click_action string. @Keep preserves these names.
 */
package com.brivonex.android.v4.packages.data.model

import androidx.annotation.Keep

@Keep
data class Button(
    val click_action: String,
    val text: String
)
