/*
 * Pairs a notification-enabled flag with a NotificationStatus value.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class CafeStatusPostRequest (
    val notification_enabled: Boolean,
    val notification: NotificationStatus
)
