/*
 * Stores a count and a text string and parcels them as two strings, count then text, which the
 * companion CREATOR rebuilds in that order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SparksCredited(val count: String, val text: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(count)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<SparksCredited> {
        override fun createFromParcel(parcel: Parcel): SparksCredited {
            // A null read for either field makes !! throw, since both properties are non-null.
            return SparksCredited(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SparksCredited?> {
            return arrayOfNulls(size)
        }
    }
}
