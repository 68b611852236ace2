/*
 * Carries the two string navigation arguments for the chat screen and rebuilds them from a Bundle,
 * failing with IllegalArgumentException when either key is absent or maps to null.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChatFragmentArgs(
  val groupId: String,
  val receiverId: String
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Bundle reads below use this class's loader from here on.
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two error messages differ.
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      val __receiverId : String?
      if (bundle.containsKey("receiverId")) {
        __receiverId = bundle.getString("receiverId")
        if (__receiverId == null) {
          throw IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiverId\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__groupId, __receiverId)
    }
  }
}
