/*
 * Date-request counts held as strings; only display_count may be null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class DateRequestResponse(
    val display_count: String?,
    val total_count: String
)
