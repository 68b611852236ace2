/*
 * Wraps a success flag, a message and an optional MysteryMatchPayload for passing through a
 * Parcel. The payload comes after a 0/1 presence int with its nested fields inline, so the layout
 * is the flag, the message, the marker and then the whole payload layout.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryMatchResponse(
    val success: Boolean,
    val message: String,
    val payload: MysteryMatchPayload?
) : Parcelable {
    /**
     * readInt() != 0 turns any nonzero int into true, which matches the 1 written for a true
     * success.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MysteryMatchPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        out.writeString(message)
        if (payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MysteryMatchResponse> {
        override fun createFromParcel(parcel: Parcel): MysteryMatchResponse {
            return MysteryMatchResponse(parcel)
        }

        override fun newArray(size: Int): Array<MysteryMatchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
