/*
 * Request body carrying reward details as one string. Gson names it "rewards_details" in JSON
 * although the property is rewardDetails, and the same string round-trips through a Parcel.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveSubscriptionRewardRequest (
    @SerializedName("rewards_details")
    val rewardDetails: String
) : Parcelable {
    /**
     * A single string slot is read back; a null there throws because of the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rewardDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveSubscriptionRewardRequest> {
        override fun createFromParcel(parcel: Parcel): SaveSubscriptionRewardRequest {
            return SaveSubscriptionRewardRequest(parcel)
        }

        override fun newArray(size: Int): Array<SaveSubscriptionRewardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
