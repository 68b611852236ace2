/*
 * Lets one user entry travel inside an Android Parcel, for example through a Bundle, by writing
 * its fields and rebuilding it from them. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel has no field names. Nullable numbers go in
 * behind an int flag and booleans go in as ints. The framework rebuilds entries through CREATOR,
 * and UserPayload calls the Parcel constructor directly for each item in its list.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SectionUser(val user_id: Long, val fname: String, val designation: String,
                       val profile_pic: String, val status: String, val rating: Double?,
                       val verified: Boolean, val remaining_count: Int?, val type: String,
                       var tag: String = "") : Parcelable {
    /**
     * Reads back in the order writeToParcel writes. Each string is asserted with !!, so a null
     * string in the parcel throws rather than producing an object. For example, a rating of 4.5 is
     * read as int 1 then double 4.5, and a missing rating is a single int 0 with no double after
     * it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(user_id)
        parcel.writeString(fname)
        parcel.writeString(designation)
        parcel.writeString(profile_pic)
        parcel.writeString(status)
        // The flag lets the reader tell null from a value; without it every later field would be
        // read one slot off.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        }
        parcel.writeInt(if (verified) 1 else 0)
        if (remaining_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remaining_count)
        }
        parcel.writeString(type)
        parcel.writeString(tag)
    }

    /**
     * Zero reports that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionUser> {
        override fun createFromParcel(parcel: Parcel): SectionUser {
            return SectionUser(parcel)
        }

        override fun newArray(size: Int): Array<SectionUser?> {
            return arrayOfNulls(size)
        }
    }
}
