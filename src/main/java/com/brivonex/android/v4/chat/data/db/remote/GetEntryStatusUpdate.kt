/*
 * Parses the first socket event argument into a TMCafeEntryStatus and forwards it to
 * cafeEntryStatus only when both the result and the service's cafe interface are non-null.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.google.gson.Gson
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus
import org.json.JSONObject

internal suspend fun<T> getEntryStatusUpdate(arr: Array<T>, service: SocketService) {
    try {
        val type = GetEntryStatusUpdateType().type
        // Any cast or parse failure is logged, not rethrown.
        val json = arr[0] as JSONObject

        val payload = Gson().fromJson<TMCafeEntryStatus>(json.toString(), type)
        payload?.let { service.tmCafeInterface?.cafeEntryStatus(it) }
    } catch (e: Exception) {
        Log.e("SocketService", "call exception", e)
    }
}
