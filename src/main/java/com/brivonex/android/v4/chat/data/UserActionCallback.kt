/*
 * Callback for report clicks, dialog dismissal and untyped click events; it extends Serializable.
 */
package com.brivonex.android.v4.chat.data

import java.io.Serializable

interface UserActionCallback : Serializable {
    fun onReportClicked(userId: String?, source: String?)
    fun onDialogDismissed()
    fun onUserClickEvent(data: Any)
}
