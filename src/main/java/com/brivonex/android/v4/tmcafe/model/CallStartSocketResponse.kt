/*
 * Holds a call-start event's host and receiver ids, call id, timer text, host profile, source,
 * subtitle and a chat-route flag, and makes it Parcelable. writeToParcel and the Parcel
 * constructor share one fixed field order, so adding or moving a field means changing both.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.brivonex.android.io.model.SuggestionProfile

@Keep
data class CallStartSocketResponse(
    val host_id: Long,
    val receiver_id: Long,
    val call_id: String?,
    val timer: String?,
    val host_profile: SuggestionProfile,
    val source: String?,
    var call_route_chat: Boolean=false,
    val subtitle:String?): Parcelable {

    /**
     * host_profile is read with this class's class loader and must not be null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CallStartSocketResponse::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(host_id)
        parcel.writeLong(receiver_id)
        parcel.writeString(call_id)
        parcel.writeString(timer)
        parcel.writeParcelable(host_profile, flags)
        parcel.writeString(source)
        // The flag is written as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (call_route_chat) 1 else 0)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallStartSocketResponse> {
        override fun createFromParcel(parcel: Parcel): CallStartSocketResponse {
            return CallStartSocketResponse(parcel)
        }

        override fun newArray(size: Int): Array<CallStartSocketResponse?> {
            return arrayOfNulls(size)
        }
    }
}
