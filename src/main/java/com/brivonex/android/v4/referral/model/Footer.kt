/*
 * Holds the footer's title, referral code and sharing labels for a Parcel, written as five strings
 * in declaration order and read back in that same order.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Footer(val title: String,
                  val referral_code: String,
                  val refer_via_text: String,
                  val more_options_text: String,
                  val refer_user_text: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(referral_code)
        dest.writeString(refer_via_text)
        dest.writeString(more_options_text)
        dest.writeString(refer_user_text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            // The first four fields are non-null, so !! throws if any of those strings reads back
            // null; only refer_user_text may stay null.
            return Footer(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size)
        }
    }
}
