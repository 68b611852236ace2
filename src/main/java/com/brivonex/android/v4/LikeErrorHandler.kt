/*
 * Reports a failed like action request through handleServerError, tagged with the like endpoint.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.other.handleServerError

internal object LikeErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(it: Throwable) {
        it.handleServerError("https://app.service.example/api/v1/user/action/like")
    }

}
