/*
 * Holds popup styling decoded from JSON through Gson's field names. It flattens the styling into a
 * Parcel as three nullable strings plus an int flag, and CREATOR rebuilds it in the same order.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Style(@SerializedName("background_color") val backgroundColor: String? = null, @SerializedName("font_color") val fontColor: String? = null, @SerializedName("is_underline") val isUnderline: Boolean, val radius: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.backgroundColor)
        dest.writeString(this.fontColor)
        // The underline flag is stored as an int: true becomes 1 and false becomes 0. CREATOR
        // treats any nonzero int as true.
        dest.writeInt(if (this.isUnderline) 1 else 0)
        dest.writeString(this.radius)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Style> = object : Parcelable.Creator<Style> {
            override fun createFromParcel(source: Parcel): Style {
                // Reads must follow the write order exactly: background colour, font colour,
                // underline flag, radius. A null string written by writeToParcel comes back as
                // null.
                return Style(source.readString(), source.readString(), source.readInt() != 0, source.readString())
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }
    }
}
