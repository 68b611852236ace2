/*
 * Holds a popup's icon URL, title, description, action and cancel labels, click action and
 * optional metadata. It is parcelled as seven strings in declaration order. FeedbackItem writes
 * and reads these fields inline right after its presence flag, so their count and order are also
 * part of that class's parcel layout.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PopupData(@SerializedName("icon_url") val iconUrl: String, val title: String, val desc: String, @SerializedName("cta_text") val ctaText: String,
                     @SerializedName("cancel_text") val cancelText: String, @SerializedName("click_action") val clickAction: String,
                     @SerializedName("meta_data") val metaData: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(ctaText)
        parcel.writeString(cancelText)
        parcel.writeString(clickAction)
        // This is the only nullable field, and it comes last, so createFromParcel reads it without
        // !!.
        parcel.writeString(metaData)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PopupData> {
        override fun createFromParcel(parcel: Parcel): PopupData {
            // Six asserted reads and then one plain read, in the same order as writeToParcel. A
            // null in any of the first six slots throws.
            return PopupData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PopupData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupData> = Creator()
    }
}
