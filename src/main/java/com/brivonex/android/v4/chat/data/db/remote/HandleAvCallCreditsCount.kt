/*
 * Relays call-credit updates: the raw JSON is logged, converted to CallCreditUpdated and passed to
 * avCallingInterface.callCreditUpdate.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log

import com.brivonex.android.v4.chat.data.model.call.credit.CallCreditUpdated
import com.brivonex.android.v4.chat.util.JSONParser

import org.json.JSONObject

fun handleAvCallCreditsCount(args: JSONObject, socketService: SocketService) {
    try {
        Log.e("AV_SOCKET", "call_credits $args")
        val callCreditUpdated = JSONParser
            .fromJSON(args.toString(), CallCreditUpdated::class.java)
        // The update is dropped when avCallingInterface is null, and exceptions from parsing or
        // the listener fall into the empty catch.
        socketService.avCallingInterface?.callCreditUpdate(callCreditUpdated)
    } catch (e: Exception) {
        // Malformed payloads are ignored
    }
}
