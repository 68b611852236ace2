/*
 * Converts a message context event into a MessagePayload and stores its inner payload, inserting
 * the message and updating its group through the repository.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.util.JSONParser
import org.json.JSONObject

internal suspend fun messageContextSaver(json: JSONObject, service: SocketService) {
    val payloadMessage = JSONParser.fromJSON(json, MessagePayload::class.java)
    payloadMessage?.payload?.let { service.messageRepo.insertNewMessageAndUpdateGroup(it) }
}
