/*
 * Holds a message and a status string, written to a parcel in that order and read back in the same
 * order. Each read uses !!, so a null stored in either slot throws when the object is recreated.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CancelSubscriptionPayload(val message: String, val status: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
            writeString(status)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionPayload> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionPayload {
            return CancelSubscriptionPayload(parcel)
        }

        override fun newArray(size: Int): Array<CancelSubscriptionPayload?> {
            return arrayOfNulls(size)
        }
    }
}
