package com.brivonex.android.v2.app.trustbuilder.model

/**
 * The email address a trust-builder verification code is sent to.
 */
data class SendOtpRequest(val email: String)
