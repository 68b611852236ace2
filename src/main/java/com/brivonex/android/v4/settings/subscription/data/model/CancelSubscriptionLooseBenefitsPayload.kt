/*
 * Holds the texts and benefit list for a subscription-cancel screen, filled from JSON by Gson
 * using the snake_case keys in the annotations and made Parcelable for passing between Android
 * components. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * The benefit list is stored as a count followed by each entry written in place. Both methods must
 * therefore change together, or later fields are read from the wrong bytes.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSubscriptionLooseBenefitsPayload(
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    val benefits: ArrayList<Benefit>,
    @SerializedName("sub_desc")
    val subDesc: String,
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("cancel_text")
    val cancelText: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<Benefit>(size).apply {
                repeat(size) {
                    add(Benefit.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subTitle)
            writeInt(benefits.size)
            benefits.forEach { it.writeToParcel(parcel, flags) }
            writeString(subDesc)
            writeString(ctaText)
            writeString(cancelText)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionLooseBenefitsPayload> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionLooseBenefitsPayload {
            return CancelSubscriptionLooseBenefitsPayload(parcel)
        }

        override fun newArray(size: Int): Array<CancelSubscriptionLooseBenefitsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
