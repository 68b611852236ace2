/*
 * Wraps the date-request counts, which may be null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class DateRequestData(
    val date_requests: DateRequestResponse?
)
