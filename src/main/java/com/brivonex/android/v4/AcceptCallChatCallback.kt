/*
 * Marks an accepted call's reply with the stored source, when the reply has a payload, then posts
 * the whole reply to the view model as a success resource.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.chat.data.model.call.accept.AcceptCallResponse
import com.brivonex.android.v4.other.Resource

internal class AcceptCallChatCallback(
    private val source: String,
    private val model: TmMainViewModel
) : ((AcceptCallResponse?) -> Unit) {

    override fun invoke(response: AcceptCallResponse?) {
        // A null reply posts nothing, so observers see no update.
        response?.let { acceptResponse ->
            acceptResponse.payload?.let {
                it.source = source
            }
            model.avCallAcceptResponse?.postValue(Resource.success(acceptResponse))
        }
    }

}
