/*
 * A rating reply that can travel in a Parcel as message, then the payload's fields inline, then
 * success as an int, and the Parcel constructor must read them in that order.
 */
package com.brivonex.android.v4.ratingus.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RatingResponse(
        val message: String,
        val payload: RatingResponsePayload,
        val success: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            RatingResponsePayload.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        payload.writeToParcel(parcel, flags)
        // Parcel has no Boolean here, so success is stored as 1 or 0, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingResponse> {
            override fun createFromParcel(parcel: Parcel): RatingResponse {
                return RatingResponse(parcel)
            }

            override fun newArray(size: Int): Array<RatingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
