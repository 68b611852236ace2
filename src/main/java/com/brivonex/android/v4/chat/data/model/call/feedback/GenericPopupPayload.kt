/*
 * Bundles the icon, title, subtitle, skip button and feature rating of a generic popup, with the
 * title also typed as Subtitle1.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class GenericPopupPayload(
    val icon: Icon,
    val title: Subtitle1,
    val subtitle1: Subtitle1,
    val skip_button: SkipButton,
    val feature_rating: FeatureRating
)
