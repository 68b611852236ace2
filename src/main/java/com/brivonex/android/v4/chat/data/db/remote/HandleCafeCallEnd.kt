/*
 * Takes the first socket argument as JSON, parses it into TMCafeCallEndResponse and reports the
 * cafe call end to tmCafeInterface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeCallEndResponse

import org.json.JSONObject

fun handleCafeCallEnd(args: Array<Any?>, args1: JSONObject, socketService: SocketService) {
    try {
        // This cast is inside the try, so an empty or mistyped array is swallowed.
        val data: JSONObject = args[0] as JSONObject
        val callEndResponse: TMCafeCallEndResponse? =
            JSONParser.fromJSON(data, TMCafeCallEndResponse::class.java)
        if (callEndResponse != null) {
            socketService.tmCafeInterface?.cafeCallEndReceiverResponse(callEndResponse)
        }

    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
