/*
 * Holds a category's name and image, points received as a Double and total points.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep

@Keep
data class Category(
    val category_name: String,
    val category_image: String,
    val received_points: Double,
    val total_points: Int
)
