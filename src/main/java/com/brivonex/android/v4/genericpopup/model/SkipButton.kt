/*
 * Carries the skip button's ButtonData and optional Style through a Parcel. The layout is the same
 * as for the other button models: ButtonData first, then a presence flag, then the Style only when
 * it is set.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkipButton(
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
     * Keep this order in step with the private constructor. Writing the flag before ButtonData
     * would make the reader parse the flag as button data.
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
     * createFromParcel rebuilds a SkipButton by passing the parcel to the private constructor.
     */
    class Creator : Parcelable.Creator<SkipButton> {
        override fun createFromParcel(parcel: Parcel): SkipButton {
            return SkipButton(parcel)
        }

        override fun newArray(size: Int): Array<SkipButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkipButton> = Creator()
    }
}
