/*
 * Holds an optional product, a title and a list of ProfileStatsBenefit entries, made Parcelable.
 * The list is parceled as its size followed by each entry, and the reading constructor mirrors
 * that order.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CancelSubscriptionProfileStatsPayload(
    val product: String?,
    val title: String,
    val benefits: ArrayList<ProfileStatsBenefit>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ProfileStatsBenefit>(size).apply {
                repeat(size) {
                    add(ProfileStatsBenefit.CREATOR.createFromParcel(parcel))
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(product)
            writeString(title)
            writeInt(benefits.size)
            benefits.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionProfileStatsPayload> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionProfileStatsPayload {
            return CancelSubscriptionProfileStatsPayload(parcel)
        }

        override fun newArray(size: Int): Array<CancelSubscriptionProfileStatsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
