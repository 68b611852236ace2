/*
 * Parcels a title and then a count-prefixed run of FeedbackItem entries, with each item writing
 * its own fields.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CancelSubscriptionFeedbackPayload(
    val title: String,
    val feedbacks: ArrayList<FeedbackItem>,
) : Parcelable {
    /**
     * Reads as many items as the count says: two feedbacks sit in the parcel as title, 2, item,
     * item, and an empty list round-trips as title, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<FeedbackItem>().apply { repeat(parcel.readInt()) { add(FeedbackItem.CREATOR.createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(feedbacks.size)
        feedbacks.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionFeedbackPayload> {
        override fun createFromParcel(parcel: Parcel) = CancelSubscriptionFeedbackPayload(parcel)
        override fun newArray(size: Int): Array<CancelSubscriptionFeedbackPayload?> = arrayOfNulls(size)
    }
}
