/*
 * Carries the secondary button's ButtonData and optional Style through a Parcel. ButtonData is
 * written first, then a 0/1 flag, then the Style only when it is non-null, and the private
 * constructor mirrors that order.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecondaryButton(
        @SerializedName("button_data") val buttonData: ButtonData,
        val style: Style?
) : Parcelable {
    // The optional style is prefixed with a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
            ButtonData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Style.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The writes must stay aligned with the constructor's reads. For example, a null style adds
     * only a 0 after ButtonData.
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

    class Creator : Parcelable.Creator<SecondaryButton> {
        override fun createFromParcel(parcel: Parcel): SecondaryButton {
            return SecondaryButton(parcel)
        }

        override fun newArray(size: Int): Array<SecondaryButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryButton> = Creator()
    }
}
