package com.brivonex.android.v2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The config's "notification_enable_popup": whether to ask for notification permission, where
 * (popup_name, see v4.other.NotificationEnablePopup) and with which title ("title||subtitle").
 */
@Parcelize
class NotificationEnablePopup(
    var enable: Boolean = false,
    var popup_name: String? = null,
    var popup_title: String = ""
) : Parcelable
