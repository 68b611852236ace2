/*
 * Holds a benefit title with its count and moves it across Android Parcel boundaries, writing the
 * title and then the count, and reading them back in the same order through the CREATOR companion.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProfileStatsBenefit(
    val title: String,
    val count: Int
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order, string before int; readString()!! throws if the
     * parcel holds a null string at that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileStatsBenefit> {
        override fun createFromParcel(parcel: Parcel): ProfileStatsBenefit {
            return ProfileStatsBenefit(parcel)
        }

        override fun newArray(size: Int): Array<ProfileStatsBenefit?> {
            return arrayOfNulls(size)
        }
    }
}
