/*
 * Parcels a message, a success flag and a nested popup payload as one flat sequence, which
 * createFromParcel reads back in the same order.
 */
package com.brivonex.android.v4.settings.deleteaccount.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeleteAccountPopupData(
    val message: String,
    val payload: DeleteAccountPopupDataPayload,
    val success: Boolean
) : Parcelable
{

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    )
    {
        parcel.writeString(message)
        // Payload fields are written inline rather than as a tagged Parcelable, so the reader must
        // call the payload CREATOR directly at this position.
        payload.writeToParcel(parcel, flags)
        parcel.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeleteAccountPopupData> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountPopupData {
            // Any nonzero int read for the flag becomes true.
            return DeleteAccountPopupData(
                parcel.readString()!!,
                DeleteAccountPopupDataPayload.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeleteAccountPopupData?>
        {
            return arrayOfNulls(size)
        }
    }
}
