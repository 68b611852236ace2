/*
 * Parses a speed-date-started socket event into SpeedDateModel and hands it to the cafe interface;
 * a null parse result or an unset interface makes the event a no-op.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.SpeedDateModel
import org.json.JSONObject

fun SocketService.handleSpeedDateStarted(json: JSONObject){
    val response: SpeedDateModel? = JSONParser.fromJSON(
        json,
        SpeedDateModel::class.java
    )
    response?.apply {
        val cafeInterface = try { tmCafeInterface } catch (e: UninitializedPropertyAccessException) { null }
        cafeInterface?.speedDateStarted(this)
    }
}
