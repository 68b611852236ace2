/*
 * Holds a title, a subtitle, a list of Content steps and a Tnc, put into one Parcel by passing
 * each nested object to its own writeToParcel.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HowToRefer(val title: String,
                      val sub_title: String,
                      val content: List<Content>,
                      val tnc: Tnc) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(sub_title)
        // The count comes before the elements so the reader knows how many Content records to
        // read. For two items the stream is 2, Content, Content, then the Tnc.
        dest.writeInt(content.size)
        for (element: Content in content) {
            element.writeToParcel(dest, flags)
        }
        tnc.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HowToRefer> {
        override fun createFromParcel(parcel: Parcel): HowToRefer {
            return HowToRefer(parcel.readString()!!, parcel.readString()!!,
                    (0 until parcel.readInt())
                            .map { Content.CREATOR.createFromParcel(parcel) }
                            .toList(), Tnc.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HowToRefer?> {
            return arrayOfNulls(size)
        }
    }
}
