/*
 * Parcels one message string and rebuilds the payload from it.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SaveSubscriptionRewardPayload(val message: String) : Parcelable {
    /**
     * Reads back the one string that was written; a null read makes the non-null assertion throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(message)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SaveSubscriptionRewardPayload> {
        override fun createFromParcel(parcel: Parcel) = SaveSubscriptionRewardPayload(parcel)
        override fun newArray(size: Int): Array<SaveSubscriptionRewardPayload?> = arrayOfNulls(size)
    }
}
