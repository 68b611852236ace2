/*
 * Callback contract for call and credit events. An implementer receives the start, accept, reject
 * and end of an audio or video call, credit updates and warnings, and popup style data.
 */
package com.brivonex.android.v4.chat.data

import com.brivonex.android.v4.chat.data.model.call.accept.AcceptCallResponse
import com.brivonex.android.v4.chat.data.model.call.credit.CallCreditUpdated
import com.brivonex.android.v4.chat.data.model.call.credit.CallCreditWarning
import com.brivonex.android.v4.chat.data.model.call.end.EndCall
import com.brivonex.android.v4.chat.data.model.call.reject.RejectCallResponse
import com.brivonex.android.v4.genericpopup.model.GenericPopUpResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

interface AudioVideoChatServiceInterface {

    /**
     * Every parameter is nullable, so each implementation must handle a missing payload.
     */
    fun avCallStart(data: TMCafeCallStartSocketResponse?)
    fun avCallAccept(acceptCallResponse: AcceptCallResponse?)
    fun avCallReject(rejectCallResponse: RejectCallResponse?)
    fun avCallEnd(endCallResponse: EndCall?)

    fun callCreditUpdate(data: CallCreditUpdated?)
    fun callCreditWarning(data: CallCreditWarning?)
    fun uiFeedbackPopUpStyle(data: GenericPopUpResponse?)
}
