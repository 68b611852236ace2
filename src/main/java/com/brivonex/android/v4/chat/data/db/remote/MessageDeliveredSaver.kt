/*
 * Parses a delivery event into a MessagePayload and inserts its inner message through the
 * repository, which also updates the group.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.util.JSONParser
import org.json.JSONObject

internal suspend fun messageDeliveredSaver(json: JSONObject, service: SocketService) {
    val payload = JSONParser.fromJSON(json, MessagePayload::class.java)
    payload?.payload?.let {service.messageRepo.insertNewMessageAndUpdateGroup(it)}
}
