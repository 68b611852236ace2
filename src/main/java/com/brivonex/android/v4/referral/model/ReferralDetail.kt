package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReferralDetail(val success: Boolean, val message: String, val payload: ReferralPayload?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // success is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(when (success) {
            true -> 1
            else -> 0
        })
        parcel.writeString(message)
        // A 0 marks a null payload, and a 1 is followed by the payload's own parcel layout, which
        // ReferralPayload.CREATOR must consume.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralDetail> {
        override fun createFromParcel(parcel: Parcel): ReferralDetail {
            return ReferralDetail(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ReferralPayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReferralDetail?> {
            return arrayOfNulls(size)
        }
    }
}
