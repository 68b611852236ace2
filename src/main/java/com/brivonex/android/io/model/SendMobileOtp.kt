/*
 * Holds a country code and a mobile number as a Parcelable value. Both strings are written in
 * order and read back in the same order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SendMobileOtp(val country_code: String, val mobile: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country_code)
        out.writeString(mobile)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMobileOtp> = object : Parcelable.Creator<SendMobileOtp> {
            override fun createFromParcel(parcel: Parcel): SendMobileOtp {
                // The !! checks throw a NullPointerException if the parcel holds a null string at
                // either position, because both properties are non-null.
                return SendMobileOtp(country_code = parcel.readString()!!, mobile = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SendMobileOtp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
