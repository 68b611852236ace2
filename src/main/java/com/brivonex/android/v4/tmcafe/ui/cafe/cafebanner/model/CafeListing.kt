/*
 * Wraps a success flag, a message and a tab payload as a Parcelable; the parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CafeListing(
    val success: Boolean,
    val message: String,
    val payload: TabsPayload,
) : Parcelable {
    /**
     * Success travels as an int, so any nonzero value reads back as true; a null message string
     * throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        TabsPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(message)
        // The payload is written inline with no presence marker, so it is required and is read
        // back at the same position by TabsPayload.CREATOR.
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CafeListing> = object : Parcelable.Creator<CafeListing> {
            override fun createFromParcel(parcel: Parcel): CafeListing {
                return CafeListing(parcel)
            }

            override fun newArray(size: Int): Array<CafeListing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
