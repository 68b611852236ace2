package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReferralEligibility(
        var icon_url: String,
        var title: String,
        var is_eligible: Boolean,
        var error_message: String?,
        var click_action: String,
        var screen_name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon_url)
        parcel.writeString(title)
        parcel.writeInt(when (is_eligible) {
            true -> 1
            else -> 0
        })
        // error_message may be null, and writeString accepts null while the reader takes the value
        // without !!, so no presence flag is needed.
        parcel.writeString(error_message)
        parcel.writeString(click_action)
        parcel.writeString(screen_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralEligibility> {
        override fun createFromParcel(parcel: Parcel): ReferralEligibility {
            // Reads follow the write order, and each !! throws if that string reads back as null.
            return ReferralEligibility(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReferralEligibility?> {
            return arrayOfNulls(size)
        }
    }
}
