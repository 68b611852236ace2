/*
 * Immutable reply with a message and a success flag, the same shape as OtpSendResponse.
 */
package com.brivonex.android.v2.app.mvploginflow.models.genderApi

data class GenderResponse(val message: String, val success: Boolean)
