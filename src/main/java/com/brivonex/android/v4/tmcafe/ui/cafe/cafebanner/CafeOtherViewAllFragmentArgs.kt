/*
 * Reads the two required string arguments of the view-all screen out of a Bundle. fromBundle
 * throws IllegalArgumentException when a key is absent or holds null, so a built instance never
 * carries a null clickAction or productAction.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner

import android.os.Bundle
import androidx.navigation.NavArgs

data class CafeOtherViewAllFragmentArgs(
  val clickAction: String,
  val productAction: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CafeOtherViewAllFragmentArgs {
      // The class loader is set before any value is read, so Parcelable values can be rebuilt with
      // this app's classes.
      bundle.classLoader = CafeOtherViewAllFragmentArgs::class.java.classLoader
      val __clickAction : String?
      if (bundle.containsKey("clickAction")) {
        __clickAction = bundle.getString("clickAction")
        if (__clickAction == null) {
          throw IllegalArgumentException("Argument \"clickAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clickAction\" is missing and does not have an android:defaultValue")
      }
      val __productAction : String?
      if (bundle.containsKey("productAction")) {
        __productAction = bundle.getString("productAction")
        if (__productAction == null) {
          throw IllegalArgumentException("Argument \"productAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productAction\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null by this point, so they smart-cast to String.
      return CafeOtherViewAllFragmentArgs(__clickAction, __productAction)
    }
  }
}
