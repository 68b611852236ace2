/*
 * Holds one registration_id string and writes it to, and rebuilds it from, an Android Parcel
 * through the CREATOR companion.
 */
package com.brivonex.android.v4.settings.deleteaccount.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeactivateAccountRequest(
    val registration_id: String
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    )
    {
        parcel.writeString(registration_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeactivateAccountRequest> {
        override fun createFromParcel(parcel: Parcel): DeactivateAccountRequest {
            // Reads back the string written by writeToParcel; the !! throws NullPointerException
            // if the parcel holds a null there.
            return DeactivateAccountRequest(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeactivateAccountRequest?> {
            return arrayOfNulls(size)
        }
    }

}
