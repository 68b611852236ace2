/*
 * Holds a search text and a country name that Gson maps to the JSON keys search_text and
 * country_name, and that Android can pass between components as a Parcelable. Writing and both
 * reading paths use the same field order, with the country name first.
 */
package com.brivonex.android.v2.app.newonboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.Model

class CityV2Request() : Model, Parcelable {

    @Expose
    @SerializedName("search_text")
    var search_text: String? = null
    @Expose
    @SerializedName("country_name")
    var countryName: String? = null

    /**
     * Reads in the same order writeToParcel writes, so swapping the two reads would put each value
     * into the other field.
     */
    protected constructor(parcel: Parcel) : this() {
        countryName = parcel.readString()
        search_text = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryName)
        dest.writeString(search_text)

    }

    override fun describeContents(): Int = 0

    /**
     * Refills an existing instance from a parcel in the same order as the parcel constructor.
     */
    fun readFromParcel(source: Parcel) {
        countryName = source.readString()
        search_text = source.readString()

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CityV2Request> = object : Parcelable.Creator<CityV2Request> {
            override fun createFromParcel(parcel: Parcel): CityV2Request {
                return CityV2Request(parcel)
            }

            override fun newArray(size: Int): Array<CityV2Request?> {
                return arrayOfNulls(size)
            }
        }
    }
}
