/*
 * Holds three text settings for a suggestion-action experiment and makes them Parcelable, so they
 * can be passed between Android components.
 */
package com.brivonex.android.v4

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NewSuggestionActionExperiment(
    var style: String,
    var tooltip_text_for_zero_sparks: String,
    var tooltip_text: String,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewSuggestionActionExperiment> = object : Parcelable.Creator<NewSuggestionActionExperiment> {
            override fun createFromParcel(parcel: Parcel): NewSuggestionActionExperiment {
                // Reads the strings in the order writeToParcel writes them: style, zero-sparks
                // tooltip, then tooltip.
                return NewSuggestionActionExperiment(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NewSuggestionActionExperiment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel; reordering either side silently swaps
     * values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(style)
        out.writeString(tooltip_text_for_zero_sparks)
        out.writeString(tooltip_text)
    }

}
