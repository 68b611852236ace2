/*
 * Callbacks for a bottom popup's two buttons; only the primary one also receives an action string.
 */
package com.brivonex.android.v4.other

import com.brivonex.android.v4.chat.datingcoach.BottomSheetPopup

interface CommonBottomPopupListener {
    fun onPrimaryButtonClicked(type: BottomSheetPopup.PopupStatus?, action: String?)
    fun onSecondaryButtonClicked(type: BottomSheetPopup.PopupStatus?)
}
