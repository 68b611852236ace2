/*
 * Request body for free-text subscription feedback. Gson writes feedbackText under the JSON key
 * "feedback_text", and the same single string also round-trips through a Parcel.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveSubscriptionFeedbackRequest(
    @SerializedName("feedback_text")
    val feedbackText: String
) : Parcelable {
    /**
     * Rebuilds the request from the one string slot that writeToParcel fills; a null at that slot
     * throws because of the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedbackText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because the Android framework looks it up by that name
     * to recreate instances.
     */
    companion object CREATOR : Parcelable.Creator<SaveSubscriptionFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): SaveSubscriptionFeedbackRequest {
            return SaveSubscriptionFeedbackRequest(parcel)
        }

        override fun newArray(size: Int): Array<SaveSubscriptionFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }
}
