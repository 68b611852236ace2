/*
 * Parses a call-accept socket payload into a TMCafeCallAcceptResponse and forwards it to the
 * service's tmCafeInterface with the fixed flags false and true. An unsuccessful response's
 * message is then routed to handleServerError, and any exception is caught and only logged.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.handleServerError
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptResponse
import org.json.JSONObject

class CallAcceptRequestHandler(private val json: JSONObject, private val service: SocketService) {
    suspend fun handle() {
            Log.d("SocketService", "call_accepted $json")
            try {
                val response = JSONParser.fromJSON(json, TMCafeCallAcceptResponse::class.java)
                response?.also {
                    service.tmCafeInterface?.cafeCallAccept(it, false, true)
                    // The callback has already run by this point, so failed responses are still
                    // forwarded before the error is reported.
                    if (!it.success) {
                        Throwable(it.message).handleServerError("")
                    }
                }
            } catch (e: Exception) {

                Log.d("SocketService", "call_accepted $json")
            }
    }
}
