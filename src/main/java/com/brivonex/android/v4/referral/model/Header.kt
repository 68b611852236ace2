/*
 * Holds two optional strings and writes them to a Parcel as title then apply_referral_text, which
 * createFromParcel reads back in that order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Header(val title: String?,
                  val apply_referral_text: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(apply_referral_text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            // Both reads may yield null, which matches the nullable properties, so no !! is
            // needed.
            return Header(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
