package com.brivonex.android.v4.chat.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner is resolved anew on each invoke, so the lookup waits until the store is actually
 * needed.
 */
class ChatFragmentViewModelStoreProducer(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
  /**
   * Supplies the ViewModelStore of the owner returned by [ownerProducer].
   */
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
