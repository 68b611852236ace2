/*
 * Holds one wallet record that Gson fills from JSON through the serialized names, and lets it
 * travel in an Android Parcel. writeToParcel writes the seven fields in declaration order, and
 * CREATOR reads them back in that same order, so the two must always change together.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Wallet(
        @SerializedName("description")
        val description: String,
        @SerializedName("gateway")
        val gateway: String,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("rank")
        val rank: Int,
        @SerializedName("type")
        val type: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * Values go out in a fixed order with no field tags, so reordering these writes without the
     * same change in createFromParcel shifts every later read into the wrong field.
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

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Wallet> {
            // Each `!!` assumes the string written at that position was non-null, as the non-null
            // property types require.
            override fun createFromParcel(parcel: Parcel) = Wallet(
                    description = parcel.readString()!!,
                    gateway = parcel.readString()!!,
                    iconUrl = parcel.readString()!!,
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    rank = parcel.readInt(),
                    type = parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Wallet>(size)
        }
    }
}
