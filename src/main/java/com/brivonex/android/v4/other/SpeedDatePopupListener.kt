/*
 * Popup listener: closing reports whether the speed date ended, and the no-date case takes no
 * arguments.
 */
package com.brivonex.android.v4.other

interface SpeedDatePopupListener{
    fun onCloseSpeedDatePopup(isEndSpeedDate:Boolean)
    fun onNoDateFound()
}
