/*
 * Socket message announcing a call start, holding call details, a success flag, a message and a
 * source, and Parcelable so it can be passed between components. Fields go into the Parcel as
 * payload, success, message, source. createFromParcel reads them back in that exact order, so
 * adding a field means changing both methods together.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TMCafeCallStartSocketResponse(
    val payload: CallStartSocketResponse?,
    val success: Boolean?,
    val message: String? = null,
    val source: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable fields are prefixed with a presence flag
        if (payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload.writeToParcel(out, flags)
        }
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After its presence flag 1, the boolean is written as an int, 1 for true and 0 for
            // false.
            out.writeInt(if (success) 1 else 0)
        }
        out.writeString(message)
        // Both strings are written without flags; writeString and readString handle null directly.
        out.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TMCafeCallStartSocketResponse> {
        override fun createFromParcel(parcel: Parcel): TMCafeCallStartSocketResponse {
            // A presence int of 0 yields null. Otherwise the nested payload or boolean is read
            // next, and then both strings.
            return TMCafeCallStartSocketResponse(
                if (parcel.readInt() == 0) null else CallStartSocketResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TMCafeCallStartSocketResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMCafeCallStartSocketResponse> = Creator()
    }
}
