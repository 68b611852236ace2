/*
 * Uses the same parcel layout as the subtitle model: a style presence marker, the inline Style
 * fields, then the text. Here the text is required.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Title(val style: Style?, val title: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.style.writeToParcel(dest, flags)
        }
        dest.writeString(this.title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
            override fun createFromParcel(source: Parcel): Title {
                // The text field is non-null, so readString() is asserted with !!. A parcel
                // holding a null string at this position throws NullPointerException.
                return Title(if (source.readInt() == 0) null else Style.CREATOR.createFromParcel(source), source.readString()!!)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }
    }
}
