/*
 * Parses a seen event and passes the inner payload to the repository to insert, update its group
 * and set its seen time; null skips.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.util.JSONParser
import org.json.JSONObject

internal suspend fun messageSeenSaver(json: JSONObject, service: SocketService) {
    val payload = JSONParser.fromJSON(json, MessagePayload::class.java)
    payload?.payload?.let { service.messageRepo.insertNewMessageAndUpdateGroupAndUpdateSeenAt(it) }
}
