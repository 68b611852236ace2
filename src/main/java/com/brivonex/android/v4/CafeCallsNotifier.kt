/*
 * Turns each call in a cafe call list reply into a start-socket message flagged true and passes it
 * to the caller notification list, one call at a time, in list order.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.other.CafeCallerCustomNotificationList
import com.brivonex.android.v4.tmcafe.model.TMCafeCallListResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

internal class CafeCallsNotifier(private val listResponse: TMCafeCallListResponse) {
    fun notifyCalls() {
        val calls = listResponse.payload?.calls

        // A missing payload or call list notifies nothing.
        calls?.let { calls ->
            for (call in calls) {
                val msg = TMCafeCallStartSocketResponse(call, true)
                CafeCallerCustomNotificationList.allCall(msg)
            }
        }
    }

}
