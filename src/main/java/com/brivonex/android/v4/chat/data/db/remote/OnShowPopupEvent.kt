/*
 * Routes a generic popup socket event. The JSON is parsed into GenericPopUpResponse; a payload
 * carrying feature_rating goes to the calling interface's feedback-style popup, and any other
 * payload goes to the generic popup interface and is acknowledged back. A null parse result does
 * nothing.
 */
package com.brivonex.android.v4.chat.data.db.remote

import android.util.Log
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.genericpopup.model.GenericPopUpResponse
import org.json.JSONObject

fun SocketService.handleShowPopupEvent(json: JSONObject) {
    Log.e("AV_SOCKET", "ack_app_generic_popup $json")
    val genericPopUpPayload =
        JSONParser.fromJSON(json, GenericPopUpResponse::class.java)
    if(null!=genericPopUpPayload){
        if(null!=genericPopUpPayload.payload.genericPopupPayload && null!=genericPopUpPayload.payload.genericPopupPayload!!.feature_rating) {
            // the interface may not have been set yet
            val callingInterface = try { avCallingInterface } catch (e: UninitializedPropertyAccessException) { null }
            callingInterface?.uiFeedbackPopUpStyle(genericPopUpPayload)
        }
        else{
            val popUpInterface = try { genericPopUpInterFace } catch (e: UninitializedPropertyAccessException) { null }
            // The acknowledgement is sent only after a listener has shown the popup, so with no
            // listener set the event is dropped unacknowledged.
            if (popUpInterface != null) {
                popUpInterface.onShowPopupEventTriggered(genericPopUpPayload.payload)
                emitGenericPopupAcknowledgement(genericPopUpPayload.payload)
            }
        }
    }

}
