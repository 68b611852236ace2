/*
 * Model for a banner holding a cashback amount, its currency code and two lines of text, made
 * Parcelable by hand. writeToParcel and Creator must keep the same field order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Banner(
    val cashback_per_referral: String,
    val cashback_currency_code: String,
    val banner_text: String,
    val banner_subtext: String,

    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(cashback_per_referral)
        writeString(cashback_currency_code)
        writeString(banner_text)
        writeString(banner_subtext)
    }

    class Creator : Parcelable.Creator<Banner> {
        /**
         * Reads the strings back in write order. Each !! throws if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = Banner(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(i: Int) = arrayOfNulls<Banner?>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }
}
