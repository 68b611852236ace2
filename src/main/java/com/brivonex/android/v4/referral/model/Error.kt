/*
 * Carries a status code, a notify flag and a payload string, written to a Parcel as int, int,
 * string and read back in that order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Error(var statusCode: Int, var notifyException: Boolean, var payload: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode)
        // The flag is stored as 1 or 0, and the reader turns any nonzero int back into true.
        dest.writeInt(if (notifyException) 1 else 0)
        dest.writeString(payload)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }
}
