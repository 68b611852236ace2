/*
 * Carries the "type" navigation argument, a non-null String that defaults to the literal text
 * "null". fromBundle rebuilds it from a Bundle, and equality, hash and string form use only this
 * value.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class CancelSubscriptionWillLooseBenefitsFragmentArgs(val type: String = "null") : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelSubscriptionWillLooseBenefitsFragmentArgs) return false
    if (this.type != other.type) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    return result
  }

  override fun toString(): String = "CancelSubscriptionWillLooseBenefitsFragmentArgs(type=$type)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelSubscriptionWillLooseBenefitsFragmentArgs {
      bundle.classLoader = CancelSubscriptionWillLooseBenefitsFragmentArgs::class.java.classLoader
      // An absent key leaves the default "null" text in place. A key that is present but maps to
      // null hits the elvis and throws, so the default never replaces an explicit null.
      var _type : String = "null"
      if (bundle.containsKey("type")) {
        _type = bundle.getString("type")
            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
      }
      return CancelSubscriptionWillLooseBenefitsFragmentArgs(_type)
    }
  }
}
