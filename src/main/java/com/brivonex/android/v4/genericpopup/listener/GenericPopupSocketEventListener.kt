/*
 * Callback through which a socket event hands popup response data over for display.
 */
package com.brivonex.android.v4.genericpopup.listener

import com.brivonex.android.v4.genericpopup.model.PopUpResponseData

interface GenericPopupSocketEventListener {
    fun onShowPopupEventTriggered(responseData: PopUpResponseData)
}
