/*
 * Holds a heading, a subheading and a click_action string.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep

@Keep
data class ContactAstro(
    val heading: String,
    val sub_heading: String,
    val click_action: String
)
