/*
 * Reports a failed suggestion detail request through handleServerError, tagged with that
 * endpoint's template.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.other.handleServerError

internal object UserDetailsErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(it: Throwable) {
        it.handleServerError("https://app.service.example/api/user/suggestion/v1/suggestion-detail/{UUID}")
    }

}
