/*
 * Handles a member-left socket event: the parsed status must equal TMCafeUserStatus.LEFT before
 * that user's rows are removed through tmCafeDao, and failures are only logged.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberStatusResponse
import org.json.JSONObject

internal suspend fun SocketService.cafeMemberLeft(json: JSONObject, arr: Array<Any>)
{
    "member_left $json"
    try {
        val data =
            JSONParser.fromJSON(
                arr[0] as JSONObject,
                TMCafeMemberStatusResponse::class.java
            )

        // A status other than LEFT, or a missing payload, leaves the stored rows untouched.
        if (data?.payload?.user_status == TMCafeUserStatus.LEFT.status)
            tmCafeDao.deleteDataFromUserId(data.payload.user_id)
    } catch (e: Exception) {
        Log.e("SocketService", "cafeMemberLeft failed for $json", e)
    }
}
