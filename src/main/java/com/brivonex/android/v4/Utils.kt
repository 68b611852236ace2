/*
 * Helpers for login error checks, date and time conversion, and reading API error bodies.
 * getTimeLeft passes convertUtcToLocal's output to getTimeInMillis. isDateInPast depends on
 * getCurrentDate using the same day-month-year pattern.
 */
package com.brivonex.android.v4

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.Gson
import com.brivonex.android.app.utility.TimeUtils
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v4.referral.model.ErrorResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {
    /**
     * A null type gives false, and matching ignores case.
     */
    fun isBlockUnderAgeMarried(loginError: CommanResponse): Boolean {
        return (loginError.type?.equals(
            "under_age",
            ignoreCase = true
        ) == true) || (loginError.type?.equals("married", ignoreCase = true) == true)
    }

    /**
     * Stays positive while the target is ahead; a target one hour ahead yields about 3,600,000.
     * TimeUtils.getFormattedTime must return the same pattern, or parsing throws.
     */
    fun getTimeLeft(date: String): Long {
        return (getTimeInMillis(convertUtcToLocal(date)) - getTimeInMillis(TimeUtils.getFormattedTime()))
    }

    /**
     * Parses in the device's default time zone and throws ParseException on a mismatched pattern.
     */
    fun getTimeInMillis(date: String): Long {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val parsedDate = formatter.parse(date)
        return parsedDate.time
    }

    /**
     * Reads the millisecond UTC pattern with a literal Z and writes the device-zone time without
     * milliseconds.
     */
    fun convertUtcToLocal(utcDateTime: String): String {
        val timezone = TimeZone.getDefault()

        @SuppressLint("SimpleDateFormat") val utcFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val value = utcFormat.parse(utcDateTime)
        @SuppressLint("SimpleDateFormat") val sdf =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.timeZone = timezone
        return sdf.format(value)
    }

    /**
     * get the current date
     */
    fun getCurrentDate(): String {
        val currentDate = Date()
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        return sdf.format(currentDate)
    }

    /**
     * return true if the date is in past
     *
     * @throws ParseException
     */
    fun isDateInPast(date: String): Boolean {
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val givenDate = sdf.parse(date)
        val currentDate = sdf.parse(getCurrentDate())
        return givenDate.before(currentDate)
    }

    /**
     * A null or empty body gives an empty string, and unparseable JSON gives the fixed fallback
     * text.
     */
    fun parseApiError(errorBody: String?) = if (!errorBody.isNullOrEmpty()) {
        try {
            Log.e("parseApiError", errorBody)
            val gson = Gson()
            gson.fromJson(errorBody, ErrorResponse::class.java).message
        } catch (e: Exception) {
            "Something went wrong while parsing error ..."
        }
    } else {
        ""
    }
}
