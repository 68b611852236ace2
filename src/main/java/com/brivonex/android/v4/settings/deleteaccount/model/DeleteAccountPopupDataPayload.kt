/*
 * Holds the eight text fields of a delete-account popup and parcels them as eight consecutive
 * strings; writeToParcel and createFromParcel must list the fields in the same order, since a
 * Parcel carries no field names and a mismatch silently swaps values.
 */
package com.brivonex.android.v4.settings.deleteaccount.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeleteAccountPopupDataPayload(
    val cancel_text: String,
    val cta_text: String,
    val desc: String,
    val icon_url: String,
    val meta_data: String,
    val title: String,
    val hide_title: String,
    val click_action: String
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    )
    {
        parcel.writeString(cancel_text)
        parcel.writeString(cta_text)
        parcel.writeString(desc)
        parcel.writeString(icon_url)
        parcel.writeString(meta_data)
        parcel.writeString(title)
        parcel.writeString(hide_title)
        parcel.writeString(click_action)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeleteAccountPopupDataPayload> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountPopupDataPayload {
            // Arguments map to constructor parameters by position, so each readString here matches
            // the writeString at the same place in writeToParcel; a null string in the parcel
            // throws NullPointerException through !!.
            return DeleteAccountPopupDataPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeleteAccountPopupDataPayload?> {
            return arrayOfNulls(size)
        }
    }

}
