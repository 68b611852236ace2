/*
 * Immutable request bundling country code, locale and mobile number for sending an OTP.
 */
package com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp

data class OtpSendRequest(
        val country_code: String,
        val locale: String,
        val mobile: String
)
