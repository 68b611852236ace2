/*
 * Pairs a popup's style settings with the generic payload it shows.
 */
package com.brivonex.android.v4.chat.data.model.call.feedback

import androidx.annotation.Keep

@Keep
data class PopUpStyleResponse(
    val popup_style: PopupStyle,
    val generic_popup_payload: GenericPopupPayload
)
