/*
 * Holds mutable text and url strings and parcels them text first, and the companion CREATOR
 * rebuilds them in that order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Tnc(var text: String, var url: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the current values of the var properties, so changes made before parcelling are
     * carried over.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Tnc> {
        override fun createFromParcel(parcel: Parcel): Tnc {
            return Tnc(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tnc?> {
            return arrayOfNulls(size)
        }
    }
}
