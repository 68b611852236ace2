/*
 * Carries read receipt credit counts and makes them Parcelable by writing and reading the four
 * fields by hand in one fixed order.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReadReceiptCredits(
    val credit_type: String?,
    var total_credits: Int=0,
    var credit_used : Int=0  ,
    val credit_hook : String?
) : Parcelable {

    /**
     * The write order must match the order createFromParcel reads in: type, total, used, hook.
     * Swapping the two ints would silently exchange total and used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(credit_type)
        out.writeInt(total_credits)
        out.writeInt(credit_used)
        out.writeString(credit_hook)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReadReceiptCredits> {
        override fun createFromParcel(parcel: Parcel) = ReadReceiptCredits(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = Array<ReadReceiptCredits?>(size) { null }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReadReceiptCredits> = Creator()
    }
}
