package com.brivonex.android.v4.chat.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * requireActivity throws IllegalStateException if the fragment is not attached, so only invoke
 * this after attach.
 */
class ChatFragmentActivityViewModelStoreProducer(
  private val fragment: Fragment
) : () -> ViewModelStore {
  /**
   * Supplies the host activity's ViewModelStore for activity-scoped view models.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
