/*
 * Immutable Truecaller request carrying a payload, its signature, signature algorithm and nonce,
 * plus country code and locale.
 */
package com.brivonex.android.v2.app.mvploginflow.models.truecaller

data class TruecallerRequest(
        val country_code: String,
        val locale: String,
        val payload: String,
        val request_nonce: String,
        val signature: String,
        val signature_algorithm: String

)
