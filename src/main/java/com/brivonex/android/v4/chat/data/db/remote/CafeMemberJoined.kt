/*
 * Handles a member-joined socket event by parsing the first argument as TMCafeMemberAddResponse
 * and inserting its payload as a single member row.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberAddResponse
import org.json.JSONObject

internal suspend fun SocketService.cafeMemberJoined(json: JSONObject, arr: Array<Any>)
{
    "member_joined $json"
    try {
        JSONParser.fromJSON(
            json = arr[0] as JSONObject,
            c = TMCafeMemberAddResponse::class.java
        ).run {
            this?.payload?.user_id
            // listOfNotNull turns a missing response or payload into an empty list, so insertAll
            // receives zero rows rather than a null element.
            tmCafeDao.insertAll(*listOfNotNull(this?.payload).toTypedArray())
        }
    } catch (e: Exception) {
        Log.e("SocketService", "cafeMemberJoined failed for $json", e)
    }
}
