/*
 * Holds one product's display and purchase-state fields and implements Parcelable by hand so it
 * can travel in Android Bundles and Intents; the parcel constructor reads values in exactly the
 * order writeToParcel writes them.
 */
package com.brivonex.android.v4.me.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AllProduct (
    val click_action: String,
    val cta_text: String,
    val days_left: String?,
    val expiring_at: String,
    val has_ever_bought: Boolean,
    val is_trial_available: Boolean,
    val product_description: String,
    val product_expired: Boolean,
    val product_icon: String,
    val product_name: String,
    val display_name: String?,
    val trial_text: String,
    val activation_status: String
) : Parcelable {
    /**
     * Field order must match writeToParcel one for one; !! makes a null in any non-null string
     * slot throw, while days_left and display_name may be null, and any nonzero int reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as ints, for example has_ever_bought true writes 1, which reads back as
     * 1 != 0, true.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(click_action)
        out.writeString(cta_text)
        out.writeString(days_left)
        out.writeString(expiring_at)
        out.writeInt(if (has_ever_bought) 1 else 0)
        out.writeInt(if (is_trial_available) 1 else 0)
        out.writeString(product_description)
        out.writeInt(if (product_expired) 1 else 0)
        out.writeString(product_icon)
        out.writeString(product_name)
        out.writeString(display_name)
        out.writeString(trial_text)
        out.writeString(activation_status)
    }

    /**
     * The name CREATOR is what the Android framework looks up when it unparcels AllProduct.
     */
    companion object CREATOR : Parcelable.Creator<AllProduct> {
        override fun createFromParcel(parcel: Parcel): AllProduct {
            return AllProduct(parcel)
        }

        /**
         * Returns an array of nulls of the given size for the caller to fill.
         */
        override fun newArray(size: Int): Array<AllProduct?> {
            return arrayOfNulls(size)
        }
    }
}
