/*
 * Receives a button press from UnMatchDialogFragment, which is dismissed afterward.
 */
package com.brivonex.android.v4.chat.ui.unmatch

interface UnMatchInterface {
    fun onUnMatchSelected()
    fun onCallMuteSelected()
    fun onCancelSelected()
}
