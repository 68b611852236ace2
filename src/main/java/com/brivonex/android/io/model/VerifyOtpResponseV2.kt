/*
 * Holds a success flag, a message and a TrustMeter from JSON, and passes them through a Parcel.
 * The TrustMeter's fields are written inline rather than as a tagged Parcelable.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VerifyOtpResponseV2(
    val success: Boolean,

    val message: String,

    @SerializedName("trustMeter")
    val trustMeter: TrustMeter
) : Parcelable {

    /**
     * The boolean travels as an int, 1 or 0, and TrustMeter's CREATOR reads its fields directly,
     * so this order must mirror writeToParcel exactly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        TrustMeter.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        out.writeString(message)
        trustMeter.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR  : Parcelable.Creator<VerifyOtpResponseV2> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpResponseV2 {
            return VerifyOtpResponseV2(parcel)
        }

        override fun newArray(size: Int): Array<VerifyOtpResponseV2?> {
            return arrayOfNulls(size)
        }
    }

}
