/*
 * Immutable reply to an OTP send, pairing a message with a success flag.
 */
package com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp

data class OtpSendResponse(
        val message: String ,
        val success:Boolean
)
