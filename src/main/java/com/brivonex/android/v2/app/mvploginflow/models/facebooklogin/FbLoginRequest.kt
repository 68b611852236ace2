/*
 * Immutable request bundling an access token, a from_fb flag and a referrer string.
 */
package com.brivonex.android.v2.app.mvploginflow.models.facebooklogin

data class FbLoginRequest(
    val access_token: String,
    val from_fb: Boolean,
    val referrer: String
)
