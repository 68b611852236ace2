/*
 * Parcelable holder for three required strings: a title, an image and a click action.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CatVisibility(
    val title: String,
    val compatibility_image: String,
    val click_action: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(compatibility_image)
        out.writeString(click_action)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatVisibility> = object : Parcelable.Creator<CatVisibility> {
            override fun createFromParcel(parcel: Parcel): CatVisibility {
                // Each !! requires a non-null string in the same order writeToParcel wrote them. A
                // null in any slot throws NullPointerException.
                return CatVisibility(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CatVisibility?> {
                return arrayOfNulls(size)
            }
        }
    }
}
