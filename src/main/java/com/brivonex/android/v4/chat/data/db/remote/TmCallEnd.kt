/*
 * Parses a cafe call-end socket event from its first argument into TMCafeCallEndResponse and
 * passes it to the cafe interface.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeCallEndResponse
import org.json.JSONObject

fun SocketService.handleTmCallEnd(args: Array<Any?>) {
    try {
        // The index read and the cast can both throw, for an empty array or a non-JSON argument.
        // Either failure falls to the catch at the end and is only logged.
        val tmCafeCallEndArguments = args[0] as JSONObject

        val tmCafeCallEndResponse: TMCafeCallEndResponse? = JSONParser.fromJSON(
            tmCafeCallEndArguments,
            TMCafeCallEndResponse::class.java
        )
        tmCafeCallEndResponse?.apply {
            // the interface may not have been set yet
            val cafeInterface = try { tmCafeInterface } catch (e: UninitializedPropertyAccessException) { null }
            cafeInterface?.cafeCallEnd(this)
        }
    } catch (e: Exception) {
        Log.e("SocketService", "call exception", e)
    }
}
