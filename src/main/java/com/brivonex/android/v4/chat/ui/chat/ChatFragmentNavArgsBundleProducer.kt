package com.brivonex.android.v4.chat.ui.chat

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * A missing arguments bundle throws IllegalStateException rather than yielding an empty Bundle.
 */
class ChatFragmentNavArgsBundleProducer(
  private val fragment: Fragment
) : () -> Bundle {
  /**
   * Supplies the fragment's arguments for the navigation args.
   */
  override fun invoke(): Bundle = fragment.arguments ?:
      throw IllegalStateException("Fragment ${fragment} has null arguments")
}
