/*
 * Parses a call-started event, marks it as chat-routed and forwards it to avCallingInterface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log

import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

import org.json.JSONObject

fun handleAvCallStarted(args: Array<Any?>, socketService: SocketService) {
    // This cast sits outside the try, so an empty array or a first element that is not a
    // JSONObject throws to the caller.
    val json = args[0] as JSONObject
    try {
        Log.e("AV_SOCKET", "chat_call_started $json")
        val callStartSocketResponse = JSONParser
            .fromJSON(json.toString(), TMCafeCallStartSocketResponse::class.java)
        // This is skipped if parsing or payload yields null.
        callStartSocketResponse?.payload?.call_route_chat = true
        socketService.avCallingInterface?.avCallStart(callStartSocketResponse)
    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
