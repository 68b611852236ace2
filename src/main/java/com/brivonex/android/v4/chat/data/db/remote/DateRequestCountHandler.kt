package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.DateRequestSocketResponse
import org.json.JSONObject

class DateRequestCountHandler(private val json: JSONObject, private val service: SocketService) {
    suspend fun handle() {
        Log.d("SocketService", "member_on_call $json")
        val response = JSONParser.fromJSON(json, DateRequestSocketResponse::class.java)
        response?.also {
            // This throws if tmCafeInterface is null, and there is no catch here, so the exception
            // reaches the caller.
            service.tmCafeInterface!!.dateRequestCount(it)
        }
    }
}
