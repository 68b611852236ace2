/*
 * Carries a server message and a success flag. They are parcelled as a string followed by an int,
 * and the parcel constructor reads them back in that order.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SaveSubscriptionFeedbackResponse(
    val message: String,
    val success: Boolean
) : Parcelable {
    /**
     * The boolean travels as an int, so any nonzero value reads back as true: the 1 written for
     * true gives true, and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Encodes true as 1 and false as 0, which the readInt() != 0 check in the parcel
        // constructor relies on.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveSubscriptionFeedbackResponse> {
        override fun createFromParcel(parcel: Parcel): SaveSubscriptionFeedbackResponse {
            return SaveSubscriptionFeedbackResponse(parcel)
        }

        override fun newArray(size: Int): Array<SaveSubscriptionFeedbackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
