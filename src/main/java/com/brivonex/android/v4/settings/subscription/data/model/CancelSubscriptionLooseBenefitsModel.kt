/*
 * Parcels a lost-benefits response as message, then the payload's fields inline with no type
 * marker, then success as an int. The parcel constructor reads them in that same order.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CancelSubscriptionLooseBenefitsModel(
    val message: String,
    val payload: CancelSubscriptionLooseBenefitsPayload,
    val success: Boolean,
) : Parcelable {
    /**
     * The payload is read by its own CREATOR at this exact position, and success follows as an int
     * where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CancelSubscriptionLooseBenefitsPayload.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        payload.writeToParcel(parcel, flags)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionLooseBenefitsModel> {
        override fun createFromParcel(parcel: Parcel) = CancelSubscriptionLooseBenefitsModel(parcel)
        override fun newArray(size: Int): Array<CancelSubscriptionLooseBenefitsModel?> = arrayOfNulls(size)
    }
}
