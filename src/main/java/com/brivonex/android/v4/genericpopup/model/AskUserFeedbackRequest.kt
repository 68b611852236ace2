/*
 * Carries an opted value and a feedback type as a Gson-mapped, Parcelable request. The Parcel
 * constructor reads the two strings back in the same order that writeToParcel writes them, so the
 * two must be changed together.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AskUserFeedbackRequest( val opted : String ,
                                   @SerializedName("feedback_type")
                                   val feedbackType : String
):Parcelable {
    /**
     * Both fields are non-null, so a null string in the parcel throws at the !! instead of
     * building a request.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(opted)
        parcel.writeString(feedbackType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskUserFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): AskUserFeedbackRequest {
            return AskUserFeedbackRequest(parcel)
        }

        override fun newArray(size: Int): Array<AskUserFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }


}
