/*
 * Describes one Upi entry with a description, gateway, icon URL, id, name, rank and type, each
 * read by Gson from the JSON key given in its annotation. @Keep keeps code shrinking from
 * stripping the class. The fields are immutable and non-null, are written to a Parcel in
 * declaration order, and are read back in that same order by Creator.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Upi(
        @SerializedName("description") val description: String,
        @SerializedName("gateway") val gateway: String,
        @SerializedName("icon_url") val iconUrl: String,
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("rank") val rank: Int,
        @SerializedName("type") val type: String
) : Parcelable {
    /**
     * Strings and ints are interleaved here, so the Creator must read the types in exactly this
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(description)
        out.writeString(gateway)
        out.writeString(iconUrl)
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(rank)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Upi> {

        override fun createFromParcel(parcel: Parcel): Upi {
            // Each !! throws if readString returns null, which cannot happen while every written
            // string field is non-null.
            return Upi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Upi?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Upi> = Upi.Creator()
    }

}
