/*
 * Parses a speed-date-ended socket event into StopSpeedDateResponse and hands it to the cafe
 * interface; a null parse result or an unset interface makes the event a no-op.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.StopSpeedDateResponse
import org.json.JSONObject

fun SocketService.handleSpeedDateEnded(json: JSONObject){
    val response: StopSpeedDateResponse? = JSONParser.fromJSON(
        json,
        StopSpeedDateResponse::class.java
    )
    response?.apply {
        val cafeInterface = try { tmCafeInterface } catch (e: UninitializedPropertyAccessException) { null }
        cafeInterface?.speedDateEnd(this)
    }
}
