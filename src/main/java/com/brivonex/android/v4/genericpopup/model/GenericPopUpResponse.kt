/*
 * Pairs a success flag with a PopUpResponseData payload so the whole response can be written to
 * and read from a Parcel.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GenericPopUpResponse(
    val success: Boolean,
    val payload: PopUpResponseData
) : Parcelable {
    /**
     * The boolean is stored as an int, so any nonzero value reads as true. The payload has no null
     * flag because its type is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        PopUpResponseData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericPopUpResponse> {
        override fun createFromParcel(parcel: Parcel): GenericPopUpResponse {
            return GenericPopUpResponse(parcel)
        }

        override fun newArray(size: Int): Array<GenericPopUpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
