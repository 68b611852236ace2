/*
 * Immutable value holding the single id_token string for a Google sign-in request.
 */
package com.brivonex.android.v2.app.mvploginflow.models.google

data class GoogleRequest(
        val id_token: String
)
