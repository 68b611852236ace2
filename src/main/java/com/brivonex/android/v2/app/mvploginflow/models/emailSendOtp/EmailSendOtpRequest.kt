/*
 * Immutable request pairing an email address with a country code and a locale.
 */
package com.brivonex.android.v2.app.mvploginflow.models.emailSendOtp

data class EmailSendOtpRequest(val country_code: String, val locale: String, val email: String)
