/*
 * Parcels a count and a text string as two consecutive strings, count first, and rebuilds them in
 * that order through the companion CREATOR.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Signups(val count: String, val text: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(count)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Signups> {
        override fun createFromParcel(parcel: Parcel): Signups {
            return Signups(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * Gives a null-filled array of the requested size for parcelled arrays of this type.
         */
        override fun newArray(size: Int): Array<Signups?> {
            return arrayOfNulls(size)
        }
    }
}
