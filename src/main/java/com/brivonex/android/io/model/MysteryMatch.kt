/*
 * Carries a user id and an optional claim timestamp across Android Parcels. writeToParcel writes
 * the long and then the string, and CREATOR reads them back in that same order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryMatch(
        val user_id: Long,
        val claimed_at: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(user_id)
        // claimed_at may be null: Parcel.writeString accepts null and readString returns it, so
        // the read side needs no assertion.
        out.writeString(claimed_at)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MysteryMatch> = object : Parcelable.Creator<MysteryMatch> {
            override fun createFromParcel(parcel: Parcel): MysteryMatch {
                return MysteryMatch(
                        parcel.readLong(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MysteryMatch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
