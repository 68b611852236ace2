/*
 * Holds a dating coach banner's text, image and action strings; title, subtitle, banner_image and
 * header may be null.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class DatingCoachBanner(
    var title: String?,
    var subtitle: String?,
    var banner_image: String?,
    var header: String?,
    var cta: String,
    var call_credit_cta: String,
    var click_action : String,
    var product_action : String
)
