/*
 * Carries a count and a text string across an Android Parcel, written and read back in that same
 * order by the companion CREATOR.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReferralModel(val count: String, val text: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(count)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ReferralModel> {
        override fun createFromParcel(parcel: Parcel): ReferralModel {
            // Reads must follow the write order, and a null string in the parcel makes !! throw.
            return ReferralModel(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReferralModel?> {
            return arrayOfNulls(size)
        }
    }
}
