/*
 * Reads this screen's navigation arguments from a Bundle into an immutable data class. An absent
 * key falls back to a default: "string" for source and null for profileDetail. A key that is
 * present but holds a null source throws instead.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brivonex.android.io.model.SuggestionProfile
import java.io.Serializable

data class CafeRatingConfirmationFragmentArgs(
    val source: String = "string",
    val profileDetail: SuggestionProfile? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CafeRatingConfirmationFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's SuggestionProfile
            // class.
            bundle.classLoader = CafeRatingConfirmationFragmentArgs::class.java.classLoader
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                __source = "string"
            }
            val __profileDetail : SuggestionProfile?
            if (bundle.containsKey("profileDetail")) {
                // The profile is read only if its class is Parcelable or Serializable. Otherwise
                // an UnsupportedOperationException is thrown, even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(SuggestionProfile::class.java) ||
                    Serializable::class.java.isAssignableFrom(SuggestionProfile::class.java)) {
                    __profileDetail = bundle.get("profileDetail") as SuggestionProfile?
                } else {
                    throw UnsupportedOperationException(SuggestionProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields null, which the fragment then replaces with an empty
                // profile.
                __profileDetail = null
            }
            return CafeRatingConfirmationFragmentArgs(__source, __profileDetail)
        }
    }
}
