/*
 * Describes one selectable rating option by its API value and two state images, with a mutable
 * selection flag that starts false.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class ActionIcon(
    val api_value: String,
    val selected_state_image_url: String,
    val unselected_state_image_url: String,
    var isSelected: Boolean = false
)
