/*
 * Holds the title, subtitle, image, call-to-action text and action for an empty-profile screen.
 */
package com.brivonex.android.v4.likesyou.model.filter

import androidx.annotation.Keep

@Keep
data class NoProfileScreen(
        val title: String,
        val sub_title: String,
        val cta: String,
        val image: String,
        val cta_action: String
)
