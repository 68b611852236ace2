package com.brivonex.android.v4.chat.ui.chat

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, so the view models live in the fragment's own store.
 */
class ChatFragmentOwnerProducer(
  private val fragment: Fragment
) : () -> Fragment {
  /**
   * Supplies the fragment itself as the view model store owner.
   */
  override fun invoke(): Fragment = fragment
}
