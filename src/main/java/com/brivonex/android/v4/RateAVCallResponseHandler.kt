/*
 * Callback object that takes a possibly null AcceptCallResponse; its invoke body does nothing.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.chat.data.model.call.accept.AcceptCallResponse

object RateAVCallResponseHandler : (AcceptCallResponse?) -> Unit {

    override fun invoke(data: AcceptCallResponse?) {
    }
}
