package com.brivonex.android.v4.chat.ui.chat

/**
 * This object is private, so only this file can hand it out as the do-nothing callback.
 */
private object ChatFragmentHandlePermissionPopup2 : () -> Unit {
  /**
   * No-op callback for the permission popup.
   */
  override fun invoke(): Unit {

  }
}
