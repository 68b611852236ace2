/*
 * Socket message whose payload, if present, holds date-request count data.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class DateRequestSocketResponse(
    val payload: DateRequestData?
)
