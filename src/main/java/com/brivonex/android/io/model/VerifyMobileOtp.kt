/*
 * Holds a country code, mobile number and OTP and makes them Parcelable. The companion object is
 * itself the CREATOR, and it rebuilds the object by reading the three strings in the order
 * writeToParcel writes them.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VerifyMobileOtp (
    val country_code : String,
    val mobile : String,
    val otp : String
) : Parcelable {

    /**
     * !! throws if any string reads back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country_code)
        out.writeString(mobile)
        out.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<VerifyMobileOtp> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileOtp {
            return VerifyMobileOtp(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileOtp?> {
            return arrayOfNulls(size)
        }
    }

}
