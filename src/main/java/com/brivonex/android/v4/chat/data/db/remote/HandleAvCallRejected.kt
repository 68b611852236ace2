/*
 * Logs a rejected-call socket payload, maps it to RejectCallResponse and passes the result to
 * avCallingInterface.avCallReject.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log

import com.brivonex.android.v4.chat.data.model.call.reject.RejectCallResponse
import com.brivonex.android.v4.chat.util.JSONParser

import org.json.JSONObject

fun handleAvCallRejected(args: JSONObject, socketService: SocketService) {
    try {
        Log.e("AV_SOCKET", "chat_call_reject $args")
        val rejectCallResponse = JSONParser
            .fromJSON(args.toString(), RejectCallResponse::class.java)
        // The parsed value is forwarded without a null check of its own.
        socketService.avCallingInterface?.avCallReject(rejectCallResponse)
    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
