/*
 * Reports a failed pending cafe call list request through handleServerError, tagged with that
 * endpoint.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.other.handleServerError

internal object CafeCallListErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        it.handleServerError("https://app.service.example/api/tm-cafe/v1/call/pending")
    }
}
