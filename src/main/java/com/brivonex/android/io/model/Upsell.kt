/*
 * Holds a title, subtitle and click action that Gson fills from the JSON keys in @SerializedName,
 * and lets it travel between Android components as a Parcelable. The CREATOR rebuilds it by
 * reading three strings in the order writeToParcel writes them.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Upsell(
    @SerializedName("click_action")
    var clickAction: String,

    @SerializedName("subtitle")
    var subTitle: String,

    @SerializedName("title")
    var title: String
) : Model, Parcelable {

    /**
     * Reads clickAction, subTitle, then title, matching writeToParcel; a null string read back
     * from the parcel throws through !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(clickAction)
            writeString(subTitle)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Upsell> = object : Parcelable.Creator<Upsell> {
            override fun createFromParcel(parcel: Parcel): Upsell {
                return Upsell(parcel)
            }

            override fun newArray(size: Int): Array<Upsell?> {
                return arrayOfNulls(size)
            }
        }
    }

}
