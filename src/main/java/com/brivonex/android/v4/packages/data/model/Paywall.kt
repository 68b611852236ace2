/*
 * Holds a paywall configuration parsed by Gson, where unannotated snake_case property names serve
 * directly as JSON keys, and lets it travel in a Parcel. writeToParcel lays the nine fields out in
 * declaration order with the popup payload written inline, and Creator reads them back in that
 * order, so any change to the fields must be made in both.
 */
package com.brivonex.android.v4.packages.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Paywall(
    var title: String,
    var desc: String,
    var action: String,
    var paywall_type: String,
    var end_at: String,
    var show_timer: Boolean,
    @SerializedName("flow_type")
    var flow_type: String?,
    @SerializedName("popup_payload")
    var popupPayload: PopupPayload,
    @SerializedName("chat_paywall_after")
    var chatPaywallAfter: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(action)
        parcel.writeString(paywall_type)
        parcel.writeString(end_at)
        // The flag is stored as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (show_timer) 1 else 0)
        // flow_type is the only nullable field, so the matching read below is the only String read
        // here without !!.
        parcel.writeString(flow_type)
        popupPayload.writeToParcel(parcel, p1)
        parcel.writeInt(chatPaywallAfter)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Paywall> {
        override fun createFromParcel(parcel: Parcel) = Paywall(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            PopupPayload.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Paywall?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Paywall> = Creator()
    }

}
