/*
 * Turns a timestamp in the form year-month-day, then T and the time, into a short display label.
 * Dates from an earlier year print as unpadded month/day/year numbers, and all others as an
 * abbreviated month name followed by the day.
 */
package com.moengage.inbox.ui.internal

import android.text.format.DateFormat
import com.moengage.core.internal.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal fun getDate(dateStr: String): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(dateStr)
        if (date != null) {
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal[Calendar.YEAR]
            val mYear = Calendar.getInstance()[Calendar.YEAR]
            return if (mYear > year) {
                // Calendar.MONTH is zero-based
                String.format(
                    "%d/%d/%d",
                    cal[Calendar.MONTH] + 1, cal[Calendar.DAY_OF_MONTH], cal[Calendar.YEAR]
                )
            } else {
                // The two-digit day and the short month name follow the device locale through
                // DateFormat, whereas the parse uses Locale.ENGLISH.
                val day = DateFormat.format("dd", date) as String
                val month = DateFormat.format("MMM", date)
                String.format(
                    "%s %s",
                    month,
                    day
                )
            }
        }
        ""
    } catch (e: Exception) {
        // Parse failures end here and, like a null parse result, yield an empty string.
        Logger.print(Logger.ERROR, e) { "GetDateLog()" }
        ""
    }
}
