/*
 * Mutable report reason that can be passed through a Parcel; writeToParcel and createFromParcel
 * must read and write the fields in the same order.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CafeReportReason (
    var reason:String?,
    var image:String,
    var isEditable:Boolean,
    var isReport:Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reason)
        out.writeString(image)
        // A Parcel has no boolean slot here, so true is written as 1 and false as 0; any nonzero
        // int reads back as true.
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(isReport)
    }

    class Creator : Parcelable.Creator<CafeReportReason> {
        override fun createFromParcel(parcel: Parcel): CafeReportReason {
            // Reason may come back null, but the image read uses !!, so a parcel holding a null
            // image throws.
            return CafeReportReason(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CafeReportReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CafeReportReason> = Creator()
    }
}
