/*
 * Names three caller tone kinds, each keeping a private code string.
 */
package com.brivonex.android.v4.other

enum class CallerTuneType(private val callerTuneType: String) {
    CALLING("CALLING_CALLING"),
    CALLER_TONE("CALLER_TONE"),
    SPEED_DATE_TONE("SPEED_DATE_TONE");
}
