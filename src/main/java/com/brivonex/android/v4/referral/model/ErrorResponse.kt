/*
 * Wraps a success flag, a message and an optional Error for a Parcel. The nested Error is written
 * inline by its own writeToParcel and read back through Error.CREATOR.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ErrorResponse(val success: Boolean,
                         val message: String,
                         var error: Error?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        dest.writeString(message)
        // 0/1 marker tells the reader whether an error follows
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            // Arguments evaluate left to right, which matches the write order. A presence marker
            // of 0 gives a null error, and no Error fields are read.
            return ErrorResponse(parcel.readInt() != 0, parcel.readString()!!, if (parcel.readInt() == 0) null else Error.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
