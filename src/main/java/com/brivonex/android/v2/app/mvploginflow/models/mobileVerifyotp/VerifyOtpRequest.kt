/*
 * Immutable request pairing a country code and mobile number with the OTP to verify.
 */
package com.brivonex.android.v2.app.mvploginflow.models.mobileVerifyotp

data class VerifyOtpRequest(
        val country_code: String,
        val mobile: String,
        val otp: String
)
