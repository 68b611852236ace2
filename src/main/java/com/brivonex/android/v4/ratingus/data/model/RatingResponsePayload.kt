/*
 * The rating payload is parcelled as message then rating, and RatingResponse reads and writes
 * these two fields inside its own Parcel data.
 */
package com.brivonex.android.v4.ratingus.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RatingResponsePayload(
        val message: String,
        val rating: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // This must follow the same order the constructor reads, message then rating, or the read
        // values are misaligned.
        parcel.writeInt(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingResponsePayload> {
            override fun createFromParcel(parcel: Parcel): RatingResponsePayload {
                return RatingResponsePayload(parcel)
            }

            override fun newArray(size: Int): Array<RatingResponsePayload?> {
                // Parcel uses this array, filled with nulls, when it unpacks arrays of payloads.
                return arrayOfNulls(size)
            }
        }
    }
}
