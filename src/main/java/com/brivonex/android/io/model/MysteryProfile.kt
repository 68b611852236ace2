/*
 * Flattens a profile of three longs, four strings and one boolean into a Parcel in declaration
 * order, with the boolean sent as an int 1 or 0. Nothing in the stream marks where each field
 * starts or how long it is, so the private constructor can only work by reading the same types in
 * the same sequence as writeToParcel writes them.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryProfile(
    val user_id: Long,
    val groud: Long,
    val name_age: String,
    val uuid: String,
    val fname: String,
    val age: Long,
    val isSponsored: Boolean,
    val profile_pic: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(user_id)
        out.writeLong(groud)
        out.writeString(name_age)
        out.writeString(uuid)
        out.writeString(fname)
        out.writeLong(age)
        // A true isSponsored goes out as 1 and comes back as true through readInt() != 0.
        out.writeInt(if (isSponsored) 1 else 0)
        out.writeString(profile_pic)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MysteryProfile> {
        override fun createFromParcel(parcel: Parcel): MysteryProfile {
            return MysteryProfile(parcel)
        }

        override fun newArray(size: Int): Array<MysteryProfile?> {
            return arrayOfNulls(size)
        }
    }
}
