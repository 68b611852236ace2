/*
 * Parses the event's first argument as TMMembers with Gson and inserts every user in its payload
 * list through tmCafeDao.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMMembers
import android.util.Log
import org.json.JSONObject

internal suspend fun SocketService.cafeClubMembers(json: JSONObject, arr: Array<Any>)
{
    try {
        "call_started $json"
        val type = object : TypeToken<TMMembers>() {}.type
        // A null parse result skips the insert, while a first argument that is not a JSONObject or
        // malformed JSON throws and is only logged.
        Gson().fromJson<TMMembers>((arr[0] as JSONObject).toString(), type)?.run {
            tmCafeDao.insertAll(*payload.users_list.toTypedArray())
        }
    } catch (e: Exception) {
        Log.e("SocketService", "cafeClubMembers failed for $json", e)
    }
}
