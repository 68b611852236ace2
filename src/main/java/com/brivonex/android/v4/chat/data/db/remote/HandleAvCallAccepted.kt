/*
 * Converts an accepted-call socket payload to AcceptCallResponse and passes it to the
 * SocketService's avCallingInterface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log

import com.brivonex.android.v4.chat.data.model.call.accept.AcceptCallResponse
import com.brivonex.android.v4.chat.util.JSONParser

import org.json.JSONObject

fun handleAvCallAccepted(args: JSONObject, socketService: SocketService) {
    try {
        val acceptCallResponse = JSONParser
            .fromJSON(args.toString(), AcceptCallResponse::class.java)
        // This runs after parsing, so a payload that makes fromJSON throw is never logged.
        Log.e("AV_SOCKET", "chat_call_accepted $args")
        socketService.avCallingInterface?.avCallAccept(acceptCallResponse)
    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
