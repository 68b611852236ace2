/*
 * Moves a success flag, a message and an optional UserPayload through a Parcel. The payload's own
 * fields are written inline after a presence flag, and the Parcel constructor reads them back at
 * the same point.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TabDetail(val success: Boolean, val message: String, val payload: UserPayload?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else UserPayload(parcel)) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        out.writeString(message)
        if (payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // No class name is written, so the reader must call the UserPayload Parcel constructor
            // directly at exactly this position.
            payload.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabDetail> {
        override fun createFromParcel(parcel: Parcel): TabDetail {
            return TabDetail(parcel)
        }

        override fun newArray(size: Int): Array<TabDetail?> {
            return arrayOfNulls(size)
        }
    }
}
