/*
 * Parcelable credit record with two optional strings around two Int counters. Only total_credits
 * can be reassigned after construction.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CallCredits(
    val credit_type: String? = null,
    var total_credits: Int,
    val credit_used: Int,
    val credit_hook: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable strings are written as they are, and readString returns null for them, so a
     * null credit_type or credit_hook round-trips as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(credit_type)
        out.writeInt(total_credits)
        out.writeInt(credit_used)
        out.writeString(credit_hook)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CallCredits> = object : Parcelable.Creator<CallCredits> {
            override fun createFromParcel(parcel: Parcel): CallCredits {
                // The constructor is called by position with all four values, so the null defaults
                // never apply when reading from a parcel.
                return CallCredits(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CallCredits?> {
                return arrayOfNulls(size)
            }
        }
    }
}
