/*
 * Pairs an email with an OTP string as one request body.
 */
package com.brivonex.android.v2.app.trustbuilder.model

data class VerifyOtprequest(val email:String,val otp:String)
