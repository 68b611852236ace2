/*
 * Parses a list of missed messages and hands all of them in one call to
 * saveMessageAndEmitDelivery; any exception is logged rather than rethrown.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.data.db.entity.payload.MessageListPayload
import com.brivonex.android.v4.chat.util.JSONParser
import org.json.JSONObject

class EmitForMissedMessagesHandler(private val json: JSONObject, private val service: SocketService) {
    suspend fun handle() {
        try {
            // A null parse result or a null payload skips saving.
            JSONParser.fromJSON(json, MessageListPayload::class.java)?.payload?.also {
                service.saveMessageAndEmitDelivery(*it.toTypedArray())
            }
        } catch (e: Exception) {
            Log.e("SocketService", "missed messages", e)
        }
    }
}
