/*
 * Wraps a success flag, an optional CallAcceptResponse payload and message and error strings, and
 * parcels them. The payload is written inline after a 0 or 1 presence flag, so
 * CallAcceptResponse's own reads must consume exactly what its writeToParcel wrote, or every later
 * field shifts.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TMCafeCallAcceptResponse(
    val success: Boolean = false,
    val payload: CallAcceptResponse? = null,
    val message: String? = null,
    val error: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true, and is read back with != 0.
        out.writeInt(if (success) 1 else 0)
        if (payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload!!.writeToParcel(out, flags)
        }
        out.writeString(message)
        out.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<TMCafeCallAcceptResponse> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the write sequence
         * field by field.
         */
        override fun createFromParcel(parcel: Parcel): TMCafeCallAcceptResponse {
            return TMCafeCallAcceptResponse(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CallAcceptResponse.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TMCafeCallAcceptResponse?> {
            return arrayOfNulls(size)
        }
    }


}
