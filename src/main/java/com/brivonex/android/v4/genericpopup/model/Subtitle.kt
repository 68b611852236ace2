/*
 * Pairs an optional Style with optional text and parcels them. The Style's own fields are nested
 * inline after a presence marker, so CREATOR can rebuild both.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Subtitle(val style: Style?, val title: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 marker comes before the style so the reader knows whether Style fields follow.
        // Without it, a missing style could not be told apart from the next string.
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
        val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {
            override fun createFromParcel(source: Parcel): Subtitle {
                return Subtitle(if (source.readInt() == 0) null else Style.CREATOR.createFromParcel(source), source.readString())
            }

            override fun newArray(size: Int): Array<Subtitle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
