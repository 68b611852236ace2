/*
 * Parses a date-request socket payload into a DateRequestSocketResponse and hands it to the
 * service's dateRequestCount callback when parsing yields a value.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.DateRequestSocketResponse
import org.json.JSONObject

class DateRequestCountHandler(private val json: JSONObject, private val service: SocketService) {
    suspend fun handle() {
        Log.d("SocketService", "member_on_call $json")
        // This call sits outside any try block, so anything it throws propagates out of handle().
        val response = JSONParser.fromJSON(json, DateRequestSocketResponse::class.java)
        response?.also {
            // The callback is skipped if tmCafeInterface was never set.
            val cafeInterface = try { service.tmCafeInterface } catch (e: UninitializedPropertyAccessException) { null }
            cafeInterface?.dateRequestCount(it)
        }
    }
}
