/*
 * Parses the first socket event argument as a TMCafeEntryStatus and passes it to the service's
 * cafe interface through cafeEntryStatus.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus
import org.json.JSONObject

internal suspend fun<T> entryStatusUpdate(arr: Array<T>, service: SocketService) {
    try {
        val type = object : TypeToken<TMCafeEntryStatus>() {}.type
        // An empty array or a first element that is not a JSONObject throws here and falls into
        // the catch.
        val json = arr[0] as JSONObject
        val payload = Gson().fromJson<TMCafeEntryStatus>(json.toString(), type)
        // A null parse result skips the callback.
        payload?.let { service.tmCafeInterface.cafeEntryStatus(it) }
    } catch (e: Exception) {
        // malformed entry status events are ignored
    }
}
