/*
 * Carries an accepted call's room id, token, timer and call id, and flattens them into a Parcel so
 * the object can pass between Android components. The Parcel constructor must read the fields in
 * the same order writeToParcel writes them.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CallAcceptResponse(
    val meeting_room_id: String,
    val token: String,
    val timer: Long = 0,
    val callId:String
) : Parcelable {
    /**
     * If any string slot in the Parcel holds null, the !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meeting_room_id)
        parcel.writeString(token)
        parcel.writeLong(timer)
        parcel.writeString(callId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallAcceptResponse> {
        override fun createFromParcel(parcel: Parcel): CallAcceptResponse {
            return CallAcceptResponse(parcel)
        }

        override fun newArray(size: Int): Array<CallAcceptResponse?> {
            return arrayOfNulls(size)
        }
    }
}
