/*
 * Carries a product's cta text, description, subtitle, bottom subtitle and title. Gson maps them
 * from JSON keys, and the object is parcelled as five strings.
 */
package com.brivonex.android.v4.journeyafterbuying.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductDesc(
    @SerializedName("cta_text") val ctaText: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("subtitle_bottom") val subtitleBottom: String,
    @SerializedName("title") val title: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(ctaText)
        out.writeString(desc)
        out.writeString(subtitle)
        out.writeString(subtitleBottom)
        out.writeString(title)
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them: ctaText, desc, subtitle,
     * subtitleBottom, title. Since every field is a String, changing either order silently puts
     * text in the wrong field, and !! throws if any string reads back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<ProductDesc> {
        override fun createFromParcel(parcel: Parcel): ProductDesc {
            return ProductDesc(parcel)
        }

        override fun newArray(size: Int): Array<ProductDesc?> {
            return arrayOfNulls(size)
        }
    }
}
