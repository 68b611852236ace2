/*
 * Model for a section with a required title, an optional subtitle and terms text, and a list of
 * Content items, parcelled by hand. The list is written as a count followed by each item, and
 * Creator reads it back in that order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Body(
    val title: String,
    val sub_title: String?,
    val tnc_text: String?,
    val content: List<Content>

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(title)
        writeString(sub_title)
        writeString(tnc_text)
        // The count tells the reader how many Content records follow. For example, a list of size
        // 2 writes 2, then two items.
        writeInt(content.size)
        content.forEach { it.writeToParcel(out, i) }
    }

    class Creator : Parcelable.Creator<Body> {
        /**
         * Only title is read with !!; sub_title and tnc_text may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = Body(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { (0 until it).map { Content.CREATOR.createFromParcel(parcel) } }
        )

        override fun newArray(i: Int) = arrayOfNulls<Body?>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Body> = Creator()
    }
}
