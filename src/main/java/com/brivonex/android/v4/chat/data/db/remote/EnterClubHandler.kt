/*
 * Handles the enter-club socket event. The first argument is decoded with Gson into TMMembers, and
 * its user list is bulk-inserted through tmCafeDao. An entry status built from is_user_in_club and
 * entry_status is then pushed to tmCafeInterface. Exceptions are caught and logged.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.EntryStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus
import com.brivonex.android.v4.tmcafe.model.TMMembers
import org.json.JSONObject

class EnterClubHandler(private val arr: Array<Any?>, private val service: SocketService) {

    suspend fun handle() {
        try {
            val typeToken = object : TypeToken<TMMembers>() {

            }.type
            val json = (arr[0] as JSONObject)
            Log.d("SocketService", "ENTER CLUB $json")
            val tmMembers: TMMembers = Gson().fromJson(json.toString(), typeToken) ?: return

            // Without a user list nothing is stored and no entry status is reported
            tmMembers.payload?.users_list?.also {
                // An empty list skips the insert but still continues to the status report; only a
                // null list returns early.
                if (!it.isEmpty()) {
                    service.tmCafeDao.insertAll(*it.toTypedArray())
                }
            } ?: return


            if (service.tmCafeInterface != null) {


                // A null entry_status defaults to 0.
                service.tmCafeInterface?.cafeEntryStatus(TMCafeEntryStatus(true, EntryStatus(tmMembers.payload!!.is_user_in_club,tmMembers.payload?.entry_status?:0 )))



            }


        } catch (e : Exception ) {
            Log.e("SocketService", "something went wrong", e)
        }
    }
}
