/*
 * Turns server timestamps, written with a literal Z and meant as UTC, into durations, paywall
 * progress and display strings. Most parsing helpers catch failures and fall back to 0 or an empty
 * string, but the three lambdas and convertIsoStringToSimpleDate let exceptions through. Display
 * helpers move the instant into the device zone first. getDisplayRelativeTimeOrDate builds on
 * getDisplayDateHeader, which uses toLocalDateTime and getDisplayDate, and both read labels
 * through the application singleton's context.
 */
package com.brivonex.android.v4.chat.util

import android.annotation.SuppressLint
import android.content.Context

import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {

    /**
     * Keeps the UTC wall-clock fields with no zone attached; a null or malformed sent_at makes
     * parse throw.
     */
    val dateTimeStrToLocalDateTime: (Group) -> LocalDateTime = { groupUser: Group ->
        LocalDateTime.parse(groupUser.message?.sent_at, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }

    val dateTimeStrToLocalDateTimeForMessage: (Message) -> LocalDateTime = {it: Message ->
        LocalDateTime.parse(it.created_at, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }

    val dateTimeStrToLocalDateTimeForCafe: (TMCafeMemberResponse) -> LocalDateTime = {it: TMCafeMemberResponse ->
        LocalDateTime.parse(it.entered_at, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }

    /**
     * Returns the current instant in the same pattern the parsers expect, ending for example in
     * T09:15:02.417Z.
     */
    fun currentDateTime(): String {
        return try {
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now())
        } catch (e: Exception) {
            e.message
            ""
        }
    }

    /**
     * Counts seconds from time to now, both read as UTC wall clock. A time 90 s ago gives 90, a
     * future time gives a negative count, and a parse failure gives 0.
     */
    fun pastSeconds(time: String): Int {
        return try {
            val timeParsed = LocalDateTime.parse(
                time,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
            )
            timeParsed.toLocalTime()
            return ChronoUnit.SECONDS.between(timeParsed, LocalDateTime.now(ZoneOffset.UTC)).toInt()
        } catch (e: Exception) {
            e.message
            0
        }
    }

    /**
     * Counts seconds left until time, clamped at 0. With time at 10:00:30.000Z and now at
     * 10:00:00.000Z the difference is 30000 ms, so the result is 30; a past time gives 0.
     */
    fun getTimeDiffInSec(time: String): Long {
        return try {
            // convertToMilliSeconds reads both strings in the device zone, so the shift is the
            // same on each side and cancels out in the subtraction.
            val diff = (convertToMilliSeconds(time) - convertToMilliSeconds(currentDateTime())) / 1000
            if (diff < 0) 0 else diff
        } catch (e: Exception) {
            e.message
            0
        }
    }

    /**
     * Truncates to whole days: 172800 s gives 2, and 86399 s gives 0.
     */
    fun getDiffInDaysFromSecs(secs: Long) : Int = (secs / (3600 * 24)).toInt()

    fun getDiffInHoursFromSecs(secs: Long) : Int = (secs / 3600).toInt()

    /**
     * Gives the percentage of the paywall window that has elapsed. The window length comes from
     * chatPaywallAfter in the user config, else from the stored DAYS_AFTER_PAYWALL, else 3 days.
     * With 3 days (72 h) and secs = 129600 (36 h), the result is 50. Nothing caps the result, so
     * it can pass 100.
     */
    fun getProgressPercentFromTime(secs: Long, context: Context): Int{
        val defaultDays = SPHandler.getInt(context, "DAYS_AFTER_PAYWALL", 3)
        val chatPaywall = BrivoNexApplication.getInstance().appState.userConfig.chatPaywall
        val daysPaywallAfter = chatPaywall?.chatPaywallAfter ?: defaultDays
        val totalHours = daysPaywallAfter * 24
        val hours = secs / (3600.0)
        val percent = (hours / totalHours) * 100
        return percent.toInt()
    }

    /**
     * Formats the UTC instant as a clock time in the device zone: 14:05Z on a UTC+2 device gives
     * 4:05 PM. Unparseable input gives an empty string.
     */
    fun getTime(time: String) =
        try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            simpleDateFormat.timeZone = TimeZone.getTimeZone(ZoneOffset.UTC.toString())
            val date = simpleDateFormat.parse(time)
            if (date != null) {
                val simpleDateFormatIso =
                    SimpleDateFormat("h:mm a", Locale.ENGLISH)
                simpleDateFormatIso.timeZone = TimeZone.getDefault()

                simpleDateFormatIso.format(date)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.message
            ""
        }

    /**
     * Uses the same UTC-to-device-zone conversion as getTime, printed with format, which by
     * default is a short month name and a two-digit day.
     */
    fun getDisplayDate(time: String, format: String = "MMM dd") =
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            simpleDateFormat.timeZone = TimeZone.getTimeZone(ZoneOffset.UTC.toString())
            val date = simpleDateFormat.parse(time)
            if (date != null) {
                val simpleDateFormatIso = SimpleDateFormat(format, Locale.ENGLISH)
                simpleDateFormatIso.timeZone = TimeZone.getDefault()

                simpleDateFormatIso.format(date)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.message
            ""
        }

    /**
     * Re-renders the instant as device-zone wall clock in the same pattern, literal Z included, so
     * LocalDateTime.parse can read it back as local time.
     */
    private fun toLocalDateTime(dateTime: String) =
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            simpleDateFormat.timeZone = TimeZone.getTimeZone(ZoneOffset.UTC.toString())
            val date = simpleDateFormat.parse(dateTime)
            if (date != null) {
                val simpleDateFormatIso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                simpleDateFormatIso.timeZone = TimeZone.getDefault()
                simpleDateFormatIso.format(date)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.message
            ""
        }

    /**
     * Returns the time of day for today's items; otherwise it returns the header text, which is
     * the yesterday label, a short date, or empty. The match against the localized today string
     * ignores case.
     */
    fun getDisplayRelativeTimeOrDate(dateTime: String) : String {
        val context = BrivoNexApplication.getInstance().applicationContext
        val date = getDisplayDateHeader(dateTime)
        return if (context.getString(R.string.today).equals(date, true)) {
            getTime(dateTime)
        } else {
            date
        }
    }

    fun getDisplayDateHeader(datetimeStr: String) : String {
            val context = BrivoNexApplication.getInstance().applicationContext
        return try {
            // Both values are device-zone wall clock, so the day checks below follow the user's
            // calendar, not UTC.
            val parsedDate = LocalDateTime.parse(toLocalDateTime(datetimeStr), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            val nowDate = LocalDateTime.now()
            StringBuilder().append(datetimeStr).append(" ").append(parsedDate).append(" ").append(nowDate)
            if (parsedDate.year == nowDate.year && parsedDate.dayOfYear == nowDate.dayOfYear) {
                context.getString(R.string.today)
            } else if (parsedDate.toLocalDate() == nowDate.toLocalDate().minusDays(1)) {
                context.getString(R.string.yesterday)
            } else {
                getDisplayDate(datetimeStr)
            }
        } catch (e: Exception) {
            e.message
            ""
        }
    }

    /**
     * No zone is set, so the string is read in the device's default zone despite the Z; a failure
     * leaves 0 instead of throwing.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertToMilliSeconds(date: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var dateInMs = 0L
        try {
            dateInMs = simpleDateFormat.parse(date)?.time ?: 0
        } catch (e: Exception) {
            e.message
        }
        return dateInMs
    }

    fun convertSecIntoDays(secs: Long) = (secs / (3600 * 24)).toInt()

    /**
     * Nothing here is caught, so a malformed string throws ParseException. Parsing and printing
     * share the default zone, so the printed day matches the date in the string.
     */
    fun convertIsoStringToSimpleDate(inputDateString: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val date = simpleDateFormat.parse(inputDateString)

        val printFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        return printFormat.format(date)
    }
}
