/*
 * Holds two optional lists, section users and headers, and parcels them by hand: each list gets a
 * presence int, then its size, then each element in order. The CREATOR reads the same sequence
 * back, so writer and reader must change together.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SectionData(
    val users_list: ArrayList<SectionUser>? ,
    val headers: ArrayList<Header>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: two users and null headers write 1, 2, user, user, 0; an empty list writes 1, 0
        // and reads back as an empty list, not null.
        if (users_list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(users_list.size)
            for (user in users_list) {
                user.writeToParcel(out, flags)
            }
        }

        if (headers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(headers.size)
            for (header in headers) {
                header.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionData> {
        override fun createFromParcel(parcel: Parcel): SectionData {
            // Each element read depends on SectionUser.CREATOR and Header.CREATOR consuming
            // exactly what their writeToParcel wrote, otherwise later values come from the wrong
            // position.
            val users_list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SectionUser>(size).apply {
                    for (i in 0 until size) {
                        add(SectionUser.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val headers = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Header>(size).apply {
                    for (i in 0 until size) {
                        add(Header.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return SectionData(users_list, headers)
        }

        override fun newArray(size: Int): Array<SectionData?> {
            return arrayOfNulls(size)
        }
    }
}
