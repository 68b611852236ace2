/*
 * Logs a call-end payload, parses it as EndCall and notifies the SocketService's
 * avCallingInterface through avCallEnd.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log

import com.brivonex.android.v4.chat.data.model.call.end.EndCall
import com.brivonex.android.v4.chat.util.JSONParser

import org.json.JSONObject

fun handleAvCallEnded(args: JSONObject, socketService: SocketService) {
    try {
        Log.e("AV_SOCKET", "chat_call_end $args")
        val endCall = JSONParser.fromJSON(args.toString(), EndCall::class.java)
        // When avCallingInterface is null, the end event is discarded without notice.
        socketService.avCallingInterface?.avCallEnd(endCall)
    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
