/*
 * Handles a cafe call rejection by parsing the first socket argument with the same
 * TMCafeCallEndResponse model used for call ends, then passing it to tmCafeInterface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeCallEndResponse

import org.json.JSONObject

fun handleCafeCallReject(args: Array<Any?>, args1: JSONObject, socketService: SocketService) {
    try {
        val data: JSONObject = args[0] as JSONObject

        val callRejectResponse: TMCafeCallEndResponse? =
            JSONParser.fromJSON(data, TMCafeCallEndResponse::class.java)
        // Null parse results never reach cafeCallRejectReceiverResponse.
        if (callRejectResponse != null) {
            socketService.tmCafeInterface?.cafeCallRejectReceiverResponse(callRejectResponse)
        }

    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
