/*
 * Wraps a list of calls with a success flag and a message, and flattens it into a Parcel so it can
 * pass between Android components. writeToParcel and Creator.createFromParcel must use the same
 * field order (payload, success, message), or later fields are read from the wrong bytes.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TMCafeCallListResponse(
    val payload: TMCafeCalls?,
    val success: Boolean?,
    val message: String? = null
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
            // After its presence flag, the boolean is written as another int, so false becomes 1
            // then 0.
            out.writeInt(if (success) 1 else 0)
        }
        // The message gets no flag because writeString and readString carry null themselves.
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TMCafeCallListResponse> {
        override fun createFromParcel(parcel: Parcel): TMCafeCallListResponse {
            // Reads fields in the order writeToParcel wrote them. A leading 0 means null; any
            // other value means the nested calls or the boolean follow.
            return TMCafeCallListResponse(
                if (parcel.readInt() == 0) null else TMCafeCalls.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TMCafeCallListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMCafeCallListResponse> = Creator()
    }
}
