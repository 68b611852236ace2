package com.brivonex.android.v4.chat.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * requireActivity throws IllegalStateException if the fragment is not attached. Use this together
 * with the activity store producer so the factory and the store come from one activity.
 */
class ChatFragmentActivityViewModelFactoryProducer(
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  /**
   * Supplies the host activity's default factory for activity-scoped view models.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
