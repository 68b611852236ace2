/*
 * Mutable holder of six nullable strings for a popup; @Keep stops code shrinkers renaming its
 * fields.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class SessionLimitReachedPopupData(
    var image_url: String?,
    var title: String?,
    var subtitle: String?,
    var cta_title: String?,
    var dismiss_button: String?,
    var click_action: String?
)
