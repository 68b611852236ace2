/*
 * Carries a tab's header text, minimum credits, click action, carousel title and an optional list
 * of Section entries through a Parcel. The list goes in as a presence flag, then a count, then
 * each Section's own fields back to back. The constructor reads the same sequence in the same
 * order.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TabsPayload(val title: String, val sub_title: String, val min_credits: Long,
                       val click_action: String,
                       val product_carousel_title: String,
                       val sections: ArrayList<Section>?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                val array = ArrayList<Section>()
                // The stored count says how many Section blocks to read. Three sections are stored
                // as 1, 3 and then three blocks. An empty list is stored as 1, 0 and comes back
                // empty, while null is a lone 0.
                repeat(parcel.readInt()) {
                    array.add(Section(parcel))
                }
                array
            }) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(sub_title)
        out.writeLong(min_credits)
        out.writeString(click_action)
        out.writeString(product_carousel_title)
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size has to come before the elements because Section blocks carry no separator,
            // so the reader relies on the count to find the end of the list.
            out.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabsPayload> {
        override fun createFromParcel(parcel: Parcel): TabsPayload {
            return TabsPayload(parcel)
        }

        override fun newArray(size: Int): Array<TabsPayload?> {
            return arrayOfNulls(size)
        }
    }

}
