/*
 * Holds the texts and icon values of the popup payload that Paywall embeds, mapped from JSON by
 * Gson using the SerializedName keys and the plain names desc and icon. It is Parcelable so a
 * parent can write it inline inside its own parcel. All nine fields are strings, written and read
 * in declaration order.
 */
package com.brivonex.android.v4.packages.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopupPayload(
    @SerializedName("chat_title")
    var chatTitle: String,
    @SerializedName("chat_subtitle")
    var chatSubtitle: String,
    @SerializedName("tool_bar_title")
    var toolbarTitle: String,
    @SerializedName("tool_bar_subtitle")
    var toolbarSubtitle: String,
    var desc: String,
    var icon: String,
    @SerializedName("desc_icon")
    var descIcon: String,
    @SerializedName("cta_text")
    var ctaText: String,
    @SerializedName("dismiss_text")
    var dismissText: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // This order is the parcel layout: createFromParcel reads the nine strings by position, so
        // swapping two writes silently swaps their values on the reading side.
        parcel.writeString(chatTitle)
        parcel.writeString(chatSubtitle)
        parcel.writeString(toolbarTitle)
        parcel.writeString(toolbarSubtitle)
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeString(descIcon)
        parcel.writeString(ctaText)
        parcel.writeString(dismissText)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PopupPayload> {
        override fun createFromParcel(parcel: Parcel): PopupPayload {
            // Each read uses !!, so a parcel holding a null string for any field throws
            // NullPointerException here instead of producing a PopupPayload.
            return PopupPayload(
                parcel.readString()!!,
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

        override fun newArray(size: Int): Array<PopupPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupPayload> = Creator()
    }

}
