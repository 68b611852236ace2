/*
 * Parcelable badge made of a URL and two Int ids, written and read in the same order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Badge(
    val badge_url: String,
    val badge_option_id: Int,
    val badge_question_id: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(badge_url)
        out.writeInt(badge_option_id)
        out.writeInt(badge_question_id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = object : Parcelable.Creator<Badge> {
            override fun createFromParcel(parcel: Parcel): Badge {
                // Reads follow the write order: URL, then option id, then question id. Swapping
                // the two readInt calls would silently exchange the ids without any error.
                return Badge(parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
