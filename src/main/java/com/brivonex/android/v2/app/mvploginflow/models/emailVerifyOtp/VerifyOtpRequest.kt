/*
 * Immutable request holding a country code, an email and an otp, all as non-null strings.
 */
package com.brivonex.android.v2.app.mvploginflow.models.emailVerifyOtp

data class VerifyOtpRequest(
    val country_code: String,
    val email: String,
    val otp: String
)
