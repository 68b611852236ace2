/*
 * Sets a stored member's status to on-call when the event's parsed status is
 * TMCafeUserStatus.ON_CALL; unlike the join, leave and block handlers, this function is not
 * suspend.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberStatusResponse
import org.json.JSONObject

internal fun SocketService.cafeMemberOnCall(json: JSONObject, arr: Array<Any>)
{
    "member_on_call $json"
    try {
        val data =
            JSONParser.fromJSON(
                arr[0] as JSONObject,
                TMCafeMemberStatusResponse::class.java
            )

        // Any other status, including ONLINE, is ignored here and is handled by cafeMemberOnLine
        // instead.
        if (data?.payload?.user_status == TMCafeUserStatus.ON_CALL.status)
            tmCafeDao.updateUserStatus(data.payload.user_id, data.payload.user_status)
    } catch (e: Exception) {
        Log.e("SocketService", "cafeMemberOnCall failed for $json", e)
    }
}
