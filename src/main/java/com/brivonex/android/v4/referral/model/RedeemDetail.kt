/*
 * Parcels a redeem result whose payload may be absent. An int marker comes before the payload: 0
 * means null, and 1 means the payload's own data follows.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedeemDetail(
    var success: Boolean,
    var message: String,
    var payload: RedeemPayload?
) : Parcelable {
    /**
     * Example: success=true, payload=null is written as the int 1, the message, then the int 0, so
     * the reader stops after the marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()!=0,
        parcel.readString()!!,
        if(parcel.readInt()==0) null else RedeemPayload.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(success) 1 else 0)
        parcel.writeString(message)
        // Copying the mutable property into a local lets the null check smart-cast, since the
        // property could be reassigned between the check and its use.
        val payload = this.payload
        if(payload==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<RedeemDetail> {
        override fun createFromParcel(parcel: Parcel): RedeemDetail {
            return RedeemDetail(parcel)
        }

        override fun newArray(size: Int): Array<RedeemDetail?> {
            return arrayOfNulls(size)
        }
    }

}
