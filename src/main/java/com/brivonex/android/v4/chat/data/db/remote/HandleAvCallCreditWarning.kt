/*
 * Logs a call-credit warning payload, maps it to CallCreditWarning and relays it to the
 * SocketService's avCallingInterface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log

import com.brivonex.android.v4.chat.data.model.call.credit.CallCreditWarning
import com.brivonex.android.v4.chat.util.JSONParser

import org.json.JSONObject

fun handleAvCallCreditWarning(args: JSONObject, socketService: SocketService) {
    try {
        // Logging comes before parsing, so the raw payload is recorded even when conversion fails.
        Log.e("AV_SOCKET", "call_credit_warning $args")
        val callCreditWarning = JSONParser
            .fromJSON(args.toString(), CallCreditWarning::class.java)
        socketService.avCallingInterface?.callCreditWarning(callCreditWarning)
    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
