/*
 * Parses a new-message event into a MessagePayload and hands its inner payload to the service to
 * save and emit delivery.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.util.JSONParser
import org.json.JSONObject

internal suspend fun newMessageSaver(json: JSONObject, service: SocketService) {
    val payload = JSONParser.fromJSON(json, MessagePayload::class.java)
    payload?.payload?.let { service.saveMessageAndEmitDelivery(it) }
}
