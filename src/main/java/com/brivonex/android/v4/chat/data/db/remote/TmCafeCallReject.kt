/*
 * Parses a cafe call-reject socket event from its first argument into TMCafeCallEndResponse, then
 * passes it to the cafe interface along with the video-call-screen flag.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeCallEndResponse
import org.json.JSONObject

fun SocketService.handleTmCafeCallReject(args: Array<Any?>, callRejectOnVideoCallScreen: Boolean) {
    // A missing first argument, a non-JSON one, or an error thrown downstream is logged here
    // rather than propagated to the caller.
    try {
        val tmCafeCallRejectArguments = args[0] as JSONObject

        val tmCafeCallEndResponse: TMCafeCallEndResponse? = JSONParser.fromJSON(
            tmCafeCallRejectArguments,
            TMCafeCallEndResponse::class.java
        )
        tmCafeCallEndResponse?.apply {
            tmCafeInterface?.cafeCallReject(this, callRejectOnVideoCallScreen)
        }
    } catch (e: Exception) {
        Log.e("SocketService", "call exception", e)
    }
}
