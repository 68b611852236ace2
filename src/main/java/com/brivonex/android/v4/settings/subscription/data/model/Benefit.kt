/*
 * Parcels a benefit as two strings, heading then desc, and reads them back in that order.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One benefit the user loses on cancelling; read inline by CancelSubscriptionLooseBenefitsPayload.
 */
@Keep
data class Benefit(val heading: String, val desc: String) : Parcelable {
    /**
     * A null read makes the non-null assertion throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field that Android's parcel reading
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Benefit> {
        override fun createFromParcel(parcel: Parcel): Benefit = Benefit(parcel)
        override fun newArray(size: Int): Array<Benefit?> = arrayOfNulls(size)
    }
}
