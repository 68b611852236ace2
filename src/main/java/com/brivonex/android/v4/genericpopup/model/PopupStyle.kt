/*
 * Describes how a popup is styled, with is_dismissible in the JSON mapped to isDismissible. It
 * parcels name, type and the flag in that order, and reads them back in the same order.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopupStyle(
        val name: String,
        val type:String? = "",
        @SerializedName("is_dismissible") val isDismissible: Boolean = true
) : Parcelable {
    /**
     * Reads the fields back in write order. The !! on name means a parcel that holds a null name
     * throws here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // type may be null. writeString records the null, so readString returns null rather than
        // the empty-string default.
        parcel.writeString(type)
        parcel.writeInt(if (isDismissible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PopupStyle> {
        override fun createFromParcel(parcel: Parcel): PopupStyle {
            return PopupStyle(parcel)
        }

        override fun newArray(size: Int): Array<PopupStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupStyle> = Creator()
    }
}
