/*
 * Processes the acknowledgement the server returns after a message emit. A failed ack that carries
 * an error string goes to handleServerError. A successful ack tracks a message_sent analytics
 * event with the given properties and updates the stored message and its group from the returned
 * payload.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.handleServerError
import org.json.JSONObject

class EmitMessageHandler(private val ackObjJSON: JSONObject, private val addEventMatchTypeProperty: Map<String, String>, private val message: Message, private val service: SocketService) {

    suspend fun handle() {

        JSONParser.fromJSON(ackObjJSON, MessagePayload::class.java)?.also {
            if (!it.success) {
                // A failure without an error string is ignored silently.
                if (it.error != null)
                    Throwable(it.error).handleServerError("")
            }
            else {

                Analytics.track("message_sent",
                    addEventMatchTypeProperty)
                it.payload?.also {
                    service.messageRepo.updateMessageAndGroup(it)
                }

                Log.d("SocketService", "new_message saved to db $message")
            }
        }

    }
}
