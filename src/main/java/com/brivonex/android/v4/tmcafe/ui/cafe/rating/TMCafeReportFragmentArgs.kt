/*
 * Holds the report screen's navigation arguments and rebuilds them from a Bundle. userId is the
 * only argument whose key is required. Every other key falls back to the same default as the
 * constructor when it is absent.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * userId has no default, while the other properties default to the literal "string" or to false,
 * matching fromBundle.
 */
data class TMCafeReportFragmentArgs(
        val userId: String?,
        val callId: String? = "string",
        val isAvChatCall: Boolean = false,
        val source: String = "string",
        val isFromRateCall: Boolean = false
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TMCafeReportFragmentArgs {
            // Sets the bundle's class loader before any values are read from it.
            bundle.classLoader = TMCafeReportFragmentArgs::class.java.classLoader
            // The userId key must be present, but its value may still be null; a missing key
            // throws IllegalArgumentException.
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __callId : String?
            if (bundle.containsKey("callId")) {
                __callId = bundle.getString("callId")
            } else {
                __callId = "string"
            }
            val __isAvChatCall : Boolean
            // getBoolean is used only when the key exists, so an absent key gives false.
            if (bundle.containsKey("isAvChatCall")) {
                __isAvChatCall = bundle.getBoolean("isAvChatCall")
            } else {
                __isAvChatCall = false
            }
            val __source : String
            // source is non-null: a present key holding null throws, and an absent key gives
            // "string".
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = "string"
            }
            val __isFromRateCall : Boolean
            if (bundle.containsKey("isFromRateCall")) {
                __isFromRateCall = bundle.getBoolean("isFromRateCall")
            } else {
                __isFromRateCall = false
            }
            return TMCafeReportFragmentArgs(__userId, __callId, __isAvChatCall, __source, __isFromRateCall)
        }
    }
}
