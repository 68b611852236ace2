/*
 * Groups a feature name with its list of selectable ActionIcon options.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class FeatureRating(
    val data: ArrayList<ActionIcon>,
    val feature_name: String
)
