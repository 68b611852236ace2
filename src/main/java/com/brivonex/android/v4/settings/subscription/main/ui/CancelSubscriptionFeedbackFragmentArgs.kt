/*
 * Carries one nullable "source" navigation argument and rebuilds it from a Bundle through
 * fromBundle. Equality, hash code and string form all depend only on that one value.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class CancelSubscriptionFeedbackFragmentArgs(val source: String?) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelSubscriptionFeedbackFragmentArgs) return false
    if (this.source != other.source) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = source?.hashCode() ?: 0
    return result
  }

  override fun toString(): String = "CancelSubscriptionFeedbackFragmentArgs(source=$source)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelSubscriptionFeedbackFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = CancelSubscriptionFeedbackFragmentArgs::class.java.classLoader
      var _source : String? = null
      // The key must be present, but its value may be null. A bundle that maps "source" to null
      // yields source = null, while a bundle without the key throws.
      if (bundle.containsKey("source")) {
        _source = bundle.getString("source")
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return CancelSubscriptionFeedbackFragmentArgs(_source)
    }
  }
}
