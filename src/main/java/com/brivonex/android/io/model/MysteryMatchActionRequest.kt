/*
 * Flattens a user id and a source tag into a Parcel as two strings and reads them back in the same
 * order; source falls back to "MYSTERY_MATCH" when only user_id is passed.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryMatchActionRequest(
    val user_id: String,
    val source: String = "MYSTERY_MATCH"
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, and the !! throws if either string comes back null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(user_id)
        out.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MysteryMatchActionRequest> {
        override fun createFromParcel(parcel: Parcel): MysteryMatchActionRequest {
            return MysteryMatchActionRequest(parcel)
        }

        override fun newArray(size: Int): Array<MysteryMatchActionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
