/*
 * Moves a title, a subtitle, a minimum credit count and an optional list of SectionUser entries
 * through a Parcel. It uses the same flag, count and inline-items layout as TabsPayload, and
 * TabDetail embeds this layout directly.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserPayload(val title: String, val sub_title: String, val min_credits: Long,
                       val users_list: ArrayList<SectionUser>?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            if (parcel.readInt() == 0) null else {
                val array = ArrayList<SectionUser>()
                repeat(parcel.readInt()) {
                    // Each call reads exactly the fields that one SectionUser wrote, so the next
                    // user starts at the right place in the parcel.
                    array.add(SectionUser(parcel))
                }
                array
            }) {
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(sub_title)
        out.writeLong(min_credits)
        if (users_list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the count first lets the reader's repeat stop after the last user.
            out.writeInt(users_list.size)
            users_list.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPayload> {
        override fun createFromParcel(parcel: Parcel): UserPayload {
            return UserPayload(parcel)
        }

        override fun newArray(size: Int): Array<UserPayload?> {
            return arrayOfNulls(size)
        }
    }
}
