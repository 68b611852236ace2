/*
 * Handles a member-blocked socket event by deleting that user's cafe rows, but only when the
 * parsed status equals TMCafeUserStatus.BLOCKED; any other status is ignored.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberStatusResponse
import org.json.JSONObject

internal suspend fun SocketService.cafeMemberBlocked(json: JSONObject, arr: Array<Any>)
{
    "member_blocked $json"
    try {
        val data =
            JSONParser.fromJSON(arr[0] as JSONObject, TMCafeMemberStatusResponse::class.java)
        // A null response or payload makes this comparison false, so nothing is deleted.
        if (data?.payload?.user_status == TMCafeUserStatus.BLOCKED.status)
            tmCafeDao.deleteDataFromUserId(data.payload.user_id)
    } catch (e: Exception) {
        Log.e("SocketService", "cafeMemberBlocked failed for $json", e)
    }
}
