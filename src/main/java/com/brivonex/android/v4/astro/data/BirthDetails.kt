/*
 * Holds a heading, a place of birth and a time of birth, all as strings.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep

@Keep
data class BirthDetails(
    val heading: String,
    val place_of_birth: String,
    val time_of_birth: String
)
