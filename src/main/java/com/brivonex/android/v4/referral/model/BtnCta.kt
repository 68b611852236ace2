/*
 * Model for a button's label and enabled flag, with hand-written Parcelable support. Its
 * properties are var, so the text and flag can be changed after the object is created.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BtnCta(
    var text: String,
    var is_enabled: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(text)
        // The flag is stored as an int: true as 1 and false as 0. Reading treats any nonzero value
        // as true.
        writeInt(if (is_enabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<BtnCta> {
        override fun createFromParcel(parcel: Parcel) =
            BtnCta(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(i: Int) = arrayOfNulls<BtnCta>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BtnCta> = Creator()
    }
}
