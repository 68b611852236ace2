/*
 * Carries the user's profile summary for the Me page.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep

@Keep
data class ProfileDetails(
        val product_name: String,
        val profile_completion_percentage: Int,
        val profile_picture: String
)
