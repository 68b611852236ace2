/*
 * Holds an amount, a status and a created_at string and parcels them as three strings in that
 * order, which the companion CREATOR reads back identically.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TransactionHistory(val amount: String,
                              val status: String,
                              val created_at: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(status)
        out.writeString(created_at)
    }

    companion object CREATOR : Parcelable.Creator<TransactionHistory> {
        override fun createFromParcel(parcel: Parcel): TransactionHistory {
            // Each !! throws if the parcel holds a null string. Because all three fields are
            // strings, swapping any two reads would silently mix up the fields.
            return TransactionHistory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionHistory?> {
            return arrayOfNulls(size)
        }
    }
}
