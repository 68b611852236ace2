/*
 * Holds a feedback text and optional popup data, filled from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. writeToParcel writes the
 * text, then an int flag, then the popup's fields only when they are present.
 * Creator.createFromParcel reads the same sequence back, so the two methods must change together.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackItem(@SerializedName("feedback_text") val feedbackText: String,
                        @SerializedName("popup_data") val popupData: PopupData?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedbackText)
        // Presence flag for the optional popup data
        if (popupData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            popupData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedbackItem> {
        override fun createFromParcel(parcel: Parcel): FeedbackItem {
            // Reads in write order. A flag of 0 gives null popup data; any other value lets
            // PopupData's creator read the next seven strings. A null text in the parcel makes the
            // !! throw.
            return FeedbackItem(
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else PopupData.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<FeedbackItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackItem> = Creator()
    }
}
