/*
 * Holds one unmatch reason with its image string, isEditable and isReport kept as ints, and a
 * local isSelected flag, and parcels all five in declaration order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnMatchReason (var reason: String = "", var image: String = "", @SerializedName("isEditable") var isEditable: Int = 0, @SerializedName("isReport") var isReport:Int = 0,var isSelected:Boolean = false) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reason)
        out.writeString(image)
        out.writeInt(isEditable)
        out.writeInt(isReport)
        // isSelected is the only boolean and is sent as 1 or 0.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnMatchReason> {
        override fun createFromParcel(parcel: Parcel): UnMatchReason {

            // Read order mirrors writeToParcel: two strings, two ints, then the flag.
            return UnMatchReason(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UnMatchReason?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnMatchReason> = Creator()
    }

}
