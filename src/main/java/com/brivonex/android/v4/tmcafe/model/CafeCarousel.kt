/*
 * Immutable value pairing a title and description with an image string.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class CafeCarousel(
    val title: String,
    val image: String,
    val description: String
)
