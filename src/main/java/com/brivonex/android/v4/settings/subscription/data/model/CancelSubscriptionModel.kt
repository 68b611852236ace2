/*
 * Wraps a message, a nested CancelSubscriptionPayload and a success flag, made Parcelable. The
 * payload is written inline into the same parcel, so its fields sit between the message and the
 * flag.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CancelSubscriptionModel(
    val message: String,
    val payload: CancelSubscriptionPayload,
    val success: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CancelSubscriptionPayload.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
            payload.writeToParcel(parcel, flags)
            writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionModel> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionModel {
            return CancelSubscriptionModel(parcel)
        }

        override fun newArray(size: Int): Array<CancelSubscriptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
