/*
 * Carries the dialog's title, description and button text. Gson fills it from JSON, with the
 * cta_text key mapping to ctaText, and @Keep stops a shrinker from renaming the fields that Gson
 * reads. Parcelling is written by hand.
 */
package com.brivonex.android.v4.instantmatch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstantMatchConfig(var title: String, var desc: String, @SerializedName("cta_text") var ctaText: String) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(ctaText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstantMatchConfig> =
            object : Parcelable.Creator<InstantMatchConfig> {
                override fun createFromParcel(`in`: Parcel): InstantMatchConfig {
                    // Reads the strings in the same order writeToParcel writes them. Each !!
                    // throws if a null string was written.
                    return InstantMatchConfig(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
                }

                override fun newArray(size: Int): Array<InstantMatchConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
