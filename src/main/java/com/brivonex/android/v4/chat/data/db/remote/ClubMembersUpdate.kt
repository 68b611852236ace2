/*
 * Replaces the local club member table with the user list from the first argument of a socket
 * event, parsed by Gson; any exception is logged.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.google.gson.Gson
import com.brivonex.android.v4.tmcafe.model.TMMembers
import org.json.JSONObject

internal suspend fun<T> clubMembersUpdate(arr: Array<T>, service: SocketService) {
    try {
        val type = ClubMembersUpdateType().type
        val json = arr[0] as JSONObject
        // A null parse result returns here, before the table is cleared.
        val tmMembers = Gson().fromJson<TMMembers>(json.toString(), type) ?: return

        service.tmCafeDao.deleteAll()
        service.tmCafeDao.insertAll(*(tmMembers.payload.users_list.toTypedArray()))
    } catch (e: Exception) {
        Log.e("SocketService", "something went wrong", e)
    }
}
