/*
 * Describes one product benefit: its text, icon URL and rank. Gson names the fields by their
 * serialized keys, and the object is parcelled as two strings followed by an int.
 */
package com.brivonex.android.v4.journeyafterbuying.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductBenefitsItem(
    @SerializedName("benefit") val benefit: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("rank") val rank: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(benefit)
        out.writeString(iconUrl)
        out.writeInt(rank)
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. The !! makes unparcelling
     * throw if either string comes back null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

    companion object CREATOR : Parcelable.Creator<ProductBenefitsItem> {
        override fun createFromParcel(parcel: Parcel): ProductBenefitsItem {
            return ProductBenefitsItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductBenefitsItem?> {
            return arrayOfNulls(size)
        }
    }

}
