/*
 * Parcels a button label and its enabled flag, writing the text first and the flag second, the
 * same order the Parcel constructor reads them back.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedeemBtnCta (
        var text: String,
        var is_enabled: Boolean
): Parcelable {
    /**
     * The flag travels as an int: true is written as 1, and any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()!=0
    ) {}

    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(if(is_enabled) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<RedeemBtnCta> {
        override fun createFromParcel(parcel: Parcel): RedeemBtnCta {
            return RedeemBtnCta(parcel)
        }

        override fun newArray(size: Int): Array<RedeemBtnCta?> {
            return arrayOfNulls(size)
        }
    }
}
