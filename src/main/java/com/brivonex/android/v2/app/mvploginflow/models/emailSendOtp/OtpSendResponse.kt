/*
 * Immutable reply holding a message text and a success flag.
 */
package com.brivonex.android.v2.app.mvploginflow.models.emailSendOtp

data class OtpSendResponse(val message: String, val success: Boolean)
