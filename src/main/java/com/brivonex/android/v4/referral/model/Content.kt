/*
 * Holds four optional text fields and moves them through an Android Parcel. writeToParcel and the
 * CREATOR's createFromParcel must keep the same field order, because a Parcel is read back by
 * position.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Content(val pointer_text: String?,
                   val title: String?,
                   val highlighted_title: String?,
                   val sub_title: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pointer_text)
        dest.writeString(title)
        dest.writeString(highlighted_title)
        dest.writeString(sub_title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Each readString may return null, which the nullable fields accept, and the argument
            // order mirrors writeToParcel.
            return Content(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
