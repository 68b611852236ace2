/*
 * Response model holding a message, an SmsPayload and a success flag, parceled field by field in a
 * fixed order that the Parcel constructor reads back in the same sequence.
 */
package com.brivonex.android.v4.settings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SaveNotificationResponse(val message: String, val payload: SmsPayload, val success: Boolean) : Parcelable {
    /**
     * The order must match writeToParcel; the payload is read inline with no type marker, and a
     * null message string would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SmsPayload.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Writes the payload's fields directly into this parcel rather than as a nested Parcelable
        // with its own header.
        payload.writeToParcel(parcel, flags)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): SaveNotificationResponse {
            return SaveNotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SaveNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
