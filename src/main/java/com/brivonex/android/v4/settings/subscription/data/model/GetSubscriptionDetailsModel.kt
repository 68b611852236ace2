/*
 * Wraps a subscription-details response as a Parcelable: a message, a payload and a success flag.
 * The payload is written inline between the message and the flag with no presence marker, so it
 * can never be null. Creator reads the message, passes the parcel to the payload's creator, then
 * reads the flag.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GetSubscriptionDetailsModel(val message: String, val payload: GetSubscriptionDetailsPayload, val success: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        payload.writeToParcel(parcel, flags)
        // Booleans are stored as ints: true writes 1, and on read any nonzero value counts as
        // true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetSubscriptionDetailsModel> {
        override fun createFromParcel(parcel: Parcel): GetSubscriptionDetailsModel {
            return GetSubscriptionDetailsModel(
                    parcel.readString()!!,
                    GetSubscriptionDetailsPayload.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GetSubscriptionDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSubscriptionDetailsModel> = Creator()
    }
}
