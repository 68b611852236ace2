/*
 * Groups carousel entries, optional nested settings and a subtitle into one immutable value.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class CafeConfigApiResponse(
    val cafe_carousel: List<CafeCarousel>,
    val date_requests: DateRequestResponse?,
    val speed_date: SpeedDatePopupModel?,
    val cafe_strings: CafeStrings?,
    val call_started_subtitle: String,
    val show_spark_button: Boolean? = false
)
