/*
 * Payload model pairing the SMS flag with a user id, parceled as an int followed by a string.
 */
package com.brivonex.android.v4.settings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SmsPayload(val sms: Boolean, val user_id: String) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null user id string fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (sms) 1 else 0)
        parcel.writeString(user_id)
    }

    /**
     * Zero because no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmsPayload> {
        override fun createFromParcel(parcel: Parcel): SmsPayload {
            return SmsPayload(parcel)
        }

        override fun newArray(size: Int): Array<SmsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
