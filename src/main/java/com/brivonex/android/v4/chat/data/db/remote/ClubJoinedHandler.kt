/*
 * Reads the first socket argument as a JSONObject, converts it with Gson into a TMCafeEntryStatus
 * and passes it to tmCafeInterface.cafeEntryStatus with true.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus
import org.json.JSONObject

class ClubJoinedHandler(private val arr: Array<Any?>, private val service : SocketService) {

    suspend fun handle() {
        try {
            Log.d("SocketService", "enter_club $arr")
            val typeToken = object : TypeToken<TMCafeEntryStatus>() {

            }.type
            // An empty array, a first element that is not a JSONObject, or malformed JSON throws
            // here and ends in the catch block below.
            val entryStatus : TMCafeEntryStatus? = Gson().fromJson((arr[0] as JSONObject).toString(), typeToken)

            if(entryStatus != null) {
                service.tmCafeInterface?.cafeEntryStatus(
                    entryStatus,
                    true
                )
            }
        } catch (e : Exception) {
            Log.e("SocketService", "enter_club handling failed", e)

        }



    }
}
