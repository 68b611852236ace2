/*
 * Parses a cafe call-start socket event from its first argument into TMCafeCallStartBaseResponse
 * and passes it to the cafe interface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartBaseResponse
import org.json.JSONObject

fun SocketService.handleTmCafeStartCall(args: Array<Any?>) {
    try {
        val tmCafeCallStartArguments = args[0] as JSONObject

        val tmCafeCallStartBaseResponse: TMCafeCallStartBaseResponse? =
            JSONParser.fromJSON(
                tmCafeCallStartArguments,
                TMCafeCallStartBaseResponse::class.java
            )

        tmCafeCallStartBaseResponse?.apply {
            // The interface is read directly here. If reading it throws because it was never set,
            // the catch below logs the exception and the event is not delivered.
            tmCafeInterface.cafeCallStart(this)
        }
    } catch (e: Exception) {
        Log.e("SocketService", "call exception", e)
    }
}
