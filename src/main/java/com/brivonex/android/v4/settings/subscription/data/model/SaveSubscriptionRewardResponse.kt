/*
 * Response holding a message, a success flag and a nested SaveSubscriptionRewardPayload. All three
 * are flattened into one Parcel in the order string, int flag, then the payload's own data.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SaveSubscriptionRewardResponse(
    val message: String,
    val success: Boolean,
    val payload: SaveSubscriptionRewardPayload
) : Parcelable {
    /**
     * Reads mirror writeToParcel's order, and the payload is read in place by its CREATOR. It must
     * therefore be written straight with writeToParcel, because writeParcelable's class-name
     * header would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        SaveSubscriptionRewardPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(if (success) 1 else 0)
        // Forwards the caller's flags unchanged to the nested payload.
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveSubscriptionRewardResponse> {
        override fun createFromParcel(parcel: Parcel): SaveSubscriptionRewardResponse {
            return SaveSubscriptionRewardResponse(parcel)
        }

        override fun newArray(size: Int): Array<SaveSubscriptionRewardResponse?> {
            return arrayOfNulls(size)
        }
    }

}
