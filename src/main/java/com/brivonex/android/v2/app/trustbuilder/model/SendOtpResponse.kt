/*
 * Holds a message and success flag, defaulting to empty and false.
 */
package com.brivonex.android.v2.app.trustbuilder.model

data class SendOtpResponse(
        val message:String="",
        val success:Boolean=false
)
