/*
 * Carries a redeem-cash result through a Parcel. The success flag goes as an int (1 or 0), then
 * the message, then the Error writes itself inline, and the Parcel constructor reads them back in
 * that order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedeemCashResponse(
    val success: Boolean,
    val message:String,
    var error:Error
) :Parcelable{
    /**
     * Error has no null marker, so it must always be present. Its CREATOR starts reading where the
     * message ended.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()!=0,
        parcel.readString()!!,
        Error.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(success) 1 else 0)
        dest.writeString(message)
        error.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemCashResponse> {
        override fun createFromParcel(parcel: Parcel): RedeemCashResponse {
            return RedeemCashResponse(parcel)
        }

        override fun newArray(size: Int): Array<RedeemCashResponse?> {
            return arrayOfNulls(size)
        }
    }


}
