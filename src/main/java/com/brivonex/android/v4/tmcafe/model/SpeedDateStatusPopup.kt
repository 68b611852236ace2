/*
 * Holds the text, images and timing for a status popup and passes it between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same ten fields in the
 * same order, because a Parcel carries no field names.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class SpeedDateStatusPopup(
    var title: String? = "",
    var subtitle: String? = "",
    var subtitles: MutableList<String>? = arrayListOf(),
    var subtitle_switch_delay: Long = 0,
    var dismiss_cta: String = "",
    var image_switch_delay: Long? = 0,
    var cta_title: String? = "",
    var image_url: String? = "",
    var tagline: String? = "",
    var tagline_icon_url: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeStringList(subtitles)
        out.writeLong(subtitle_switch_delay)
        out.writeString(dismiss_cta)
        // A leading 0 or 1 flag tells the reader whether a Long follows, so a null delay can be
        // told apart from a delay of 0.
        if (image_switch_delay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(image_switch_delay!!)
        }
        out.writeString(cta_title)
        out.writeString(image_url)
        out.writeString(tagline)
        out.writeString(tagline_icon_url)
    }

    companion object CREATOR : Parcelable.Creator<SpeedDateStatusPopup> {
        /**
         * Values are read back in write order. For example, a null image_switch_delay writes flag
         * 0 and no Long, so the reader sees 0 and passes null without consuming a Long.
         * dismiss_cta is always written from a non-null String, so readString()!! holds for
         * parcels made by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SpeedDateStatusPopup {
            return SpeedDateStatusPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpeedDateStatusPopup?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
