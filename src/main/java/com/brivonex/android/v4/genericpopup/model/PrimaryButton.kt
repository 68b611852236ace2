/*
 * Pairs the primary button's ButtonData with an optional Style and parcels them. ButtonData goes
 * first, then a presence flag, then the Style only when one is set, and the private constructor
 * reads them in that same order.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrimaryButton(
        @SerializedName("button_data") val buttonData: ButtonData,
        val style: Style? = null
) : Parcelable {
    // The optional style is prefixed with a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
            ButtonData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Style.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * With no style, the parcel holds ButtonData's fields followed by a single 0. With a style, it
     * holds ButtonData's fields, then 1, then the Style's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        buttonData.writeToParcel(parcel, flags)
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator hands the work to the private constructor, so the read logic lives in one place.
     */
    class Creator : Parcelable.Creator<PrimaryButton> {
        override fun createFromParcel(parcel: Parcel): PrimaryButton {
            return PrimaryButton(parcel)
        }

        override fun newArray(size: Int): Array<PrimaryButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryButton> = Creator()
    }
}
