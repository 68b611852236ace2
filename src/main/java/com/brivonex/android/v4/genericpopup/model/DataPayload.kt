/*
 * Holds a suggestion_id and source pair as a Parcelable, with the two strings written and read
 * back in the same order.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DataPayload (val suggestion_id : String,val source:String):Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null for either field throws rather than producing
     * a payload.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suggestion_id)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPayload> {
        override fun createFromParcel(parcel: Parcel): DataPayload {
            return DataPayload(parcel)
        }

        override fun newArray(size: Int): Array<DataPayload?> {
            return arrayOfNulls(size)
        }
    }


}
