/*
 * A Gson model of notification media, holding a type and a URL.
 */
package com.brivonex.android.v4.notification.model

import androidx.annotation.Keep

@Keep
data class MediaImage(
    val type: String?, val url: String?
)
