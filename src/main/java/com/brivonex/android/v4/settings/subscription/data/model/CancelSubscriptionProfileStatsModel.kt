/*
 * Wraps a success flag, a message and a nested CancelSubscriptionProfileStatsPayload in one
 * Parcelable, with the payload written inline into the same parcel.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSubscriptionProfileStatsModel(
    val success: Boolean,
    val message: String,
    @SerializedName("payload")
    val payload: CancelSubscriptionProfileStatsPayload,
) : Parcelable {
    /**
     * The field order differs from CancelSubscriptionModel: the flag comes first here, then the
     * message, then the payload. This order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        CancelSubscriptionProfileStatsPayload.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (success) 1 else 0)
            writeString(message)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionProfileStatsModel> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionProfileStatsModel {
            return CancelSubscriptionProfileStatsModel(parcel)
        }

        override fun newArray(size: Int): Array<CancelSubscriptionProfileStatsModel?> {
            return arrayOfNulls(size)
        }
    }
}
