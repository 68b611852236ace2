/*
 * Carries three strings for a liked-you user and writes them to a Parcel in the order desc,
 * display_pic, title. CREATOR reads them back in that same order.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LikedYouUser(
    val desc: String,
    val display_pic: String,
    var title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(display_pic)
        // title is mutable, so whatever value it holds at write time is the one that gets
        // parcelled.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikedYouUser> =
            object : Parcelable.Creator<LikedYouUser> {
                override fun createFromParcel(source: Parcel): LikedYouUser {
                    return LikedYouUser(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): kotlin.Array<LikedYouUser?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
