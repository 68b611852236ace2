/*
 * Callback contract for cafe and speed-date socket events, where each method takes one parsed
 * model plus optional flags. Default values declared here bind every implementation, because
 * overrides cannot redeclare them, so callers that omit isWaitlist, isRetro or isLocalBroadcast
 * pass false.
 */
package com.brivonex.android.v4.other

import com.brivonex.android.v4.tmcafe.model.DateRequestSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallEndResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartBaseResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeDateRequestResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.SpeedDateModel
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.StopSpeedDateResponse

interface TMCafeAndSpeedDateSocketInterface {

    /*********CAFE**********/


    fun cafeEntryStatus(status: TMCafeEntryStatus, isWaitlist: Boolean = false)

    fun dateRequestCount(response: DateRequestSocketResponse)

    fun cafeCallStart(response: TMCafeCallStartBaseResponse)

    fun cafeCallStartedSocket(response: TMCafeCallStartSocketResponse)

    /**
     * A call with only the response passes false for both isRetro and isLocalBroadcast.
     */
    fun cafeCallAccept(response: TMCafeCallAcceptResponse, isRetro: Boolean = false, isLocalBroadcast: Boolean = false)

    /**
     * Unlike cafeCallAccept, isLocalBroadcast has no default here, so each caller must supply it.
     */
    fun cafeCallReject(response: TMCafeCallEndResponse, isLocalBroadcast: Boolean)

    /**
     * Shares the TMCafeCallEndResponse type with cafeCallEnd, cafeCallReject and
     * cafeCallRejectReceiverResponse.
     */
    fun cafeCallEndReceiverResponse(response: TMCafeCallEndResponse)

    fun cafeCallEnd(response: TMCafeCallEndResponse)

    fun cafeCallRejectReceiverResponse(response: TMCafeCallEndResponse)

    fun cafeDateRequest(response: TMCafeDateRequestResponse)

    /*********SPEED DATE**********/


    fun speedDateStarted(model: SpeedDateModel)

    /**
     * Speed-date end takes a StopSpeedDateResponse, while the start takes a SpeedDateModel.
     */
    fun speedDateEnd(response: StopSpeedDateResponse)


}
