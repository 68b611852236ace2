/*
 * Moves a success flag, a message and an optional ActionPayload through a Parcel. The boolean
 * travels as an int 1 or 0, and the nullable payload is preceded by a 0/1 presence int so the
 * reader knows whether to hand the parcel on to ActionPayload.CREATOR.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryMatchActionResponse(
    val success: Boolean,
    val message: String,
    val payload: ActionPayload?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ActionPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        out.writeString(message)
        // A lone 0 stands for null; after a 1, the payload's own fields follow inline at this
        // position and are read back there by ActionPayload.CREATOR.
        if (payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MysteryMatchActionResponse> {
        override fun createFromParcel(parcel: Parcel): MysteryMatchActionResponse {
            return MysteryMatchActionResponse(parcel)
        }

        override fun newArray(size: Int): Array<MysteryMatchActionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
