/*
 * Model pairing a count, kept as a String, with its label text. It is parcelled by hand in the
 * order count, then text.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CashEarned(
    val count: String,
    val text: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(count)
        writeString(text)
    }

    class Creator : Parcelable.Creator<CashEarned> {
        /**
         * Both reads use !!, so a parcel holding a null string throws here instead of producing a
         * CashEarned.
         */
        override fun createFromParcel(parcel: Parcel) = CashEarned(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(i: Int) = arrayOfNulls<CashEarned?>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashEarned> = Creator()
    }
}
