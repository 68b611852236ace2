/*
 * Describes one popup button that Gson parses from snake_case keys and that is passed around as a
 * Parcelable. writeToParcel writes all nine strings in declaration order, and the Parcel
 * constructor reads them back in that same order. Adding, removing or reordering a field therefore
 * means editing both in step.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ButtonData(
    @SerializedName("click_action")
    val clickAction: String,
    val title: String,
    val icon : String,
    @SerializedName("web_url")
    val webUrl : String?=null,
    @SerializedName("webpage_title")
    val webpageTitle:String?=null,
    @SerializedName("product_name")
    val productName : String?=null,
    @SerializedName("last_payment_action")
    val lastPaymentAction:String?=null,
    val feature:String?=null,
    val type : String?=null) : Parcelable {
    /**
     * Only the first three reads, for clickAction, title and icon, are forced non-null. The other
     * six may come back null, so optional fields such as webUrl survive the round trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clickAction)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(webUrl)
        parcel.writeString(webpageTitle)
        parcel.writeString(productName)
        parcel.writeString(lastPaymentAction)
        parcel.writeString(feature)
        parcel.writeString(type)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonData> {
        override fun createFromParcel(parcel: Parcel): ButtonData {
            return ButtonData(parcel)
        }

        override fun newArray(size: Int): Array<ButtonData?> {
            return arrayOfNulls(size)
        }
    }


}
