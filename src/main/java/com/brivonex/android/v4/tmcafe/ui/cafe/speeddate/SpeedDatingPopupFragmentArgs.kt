/*
 * Rebuilds the popup's navigation arguments from a Bundle, reading one optional string stored
 * under the key "source".
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpeedDatingPopupFragmentArgs(
    val source: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeedDatingPopupFragmentArgs {
            bundle.classLoader = SpeedDatingPopupFragmentArgs::class.java.classLoader
            val __source : String
            // A missing key falls back to the empty default, but a key that is present with a null
            // value throws IllegalArgumentException.
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?:
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = ""
            }
            return SpeedDatingPopupFragmentArgs(__source)
        }
    }
}
