/*
 * An enum of notification origins; the constructor value is not stored as a property.
 */
package com.brivonex.android.v4.notification.model

import androidx.annotation.Keep

@Keep
enum class NotificationSource(value: String) {
    MOENGAGE("moengage"),
    FIREBASE("firebase")
}
