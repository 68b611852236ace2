/*
 * Handles a cafe call-accept socket event. The first argument is parsed into
 * TMCafeCallAcceptResponse, forwarded with the two screen flags to the cafe interface when it has
 * a payload, and reported as a server error when success is false. Any exception, such as a
 * missing or non-JSON first argument, is logged and swallowed.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.handleServerError
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptResponse
import org.json.JSONObject

fun SocketService.handleTmCafeCallAccept(
    args: Array<Any?>,
    isNotificationScreen: Boolean,
    isCallingScreen: Boolean
) {
    try {
        val tmCafeCallAcceptArguments = args[0] as JSONObject
        val tmCafeCallAcceptResponse: TMCafeCallAcceptResponse? = JSONParser.fromJSON(
            tmCafeCallAcceptArguments,
            TMCafeCallAcceptResponse::class.java
        )
        tmCafeCallAcceptResponse?.apply {
            if (payload != null) {
                tmCafeInterface?.cafeCallAccept(
                    this,
                    isNotificationScreen,
                    isCallingScreen
                )
            }
            // This check is independent of the payload check above, so a response that has a
            // payload but success false is both forwarded and reported.
            if(!success){
                Throwable("$error").handleServerError("")
            }
        }

    } catch (e: Exception) {
        Log.e("SocketService", "call exception", e)
    }
}
