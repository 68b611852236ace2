/*
 * Sets a stored member's status to online when the parsed status is TMCafeUserStatus.ONLINE,
 * following the same parse, check and logged-failure path as cafeMemberOnCall.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberStatusResponse
import org.json.JSONObject

internal fun SocketService.cafeMemberOnLine(json: JSONObject, arr: Array<Any>)
{
    "member_on_call $json"
    try {
        val data =
            JSONParser.fromJSON(
                arr[0] as JSONObject,
                TMCafeMemberStatusResponse::class.java
            )

        // The value written is the payload's own status, which this check has already fixed to
        // ONLINE.
        if (data?.payload?.user_status == TMCafeUserStatus.ONLINE.status)
            tmCafeDao.updateUserStatus(data.payload.user_id, data.payload.user_status)
    } catch (e: Exception) {
        Log.e("SocketService", "cafeMemberOnLine failed for $json", e)
    }
}
