/*
 * Holds a heading, a subheading and body text, all as strings.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep

@Keep
data class Conclusion(
    val heading: String,
    val sub_heading: String,
    val text: String
)
