/*
 * Holds a call-to-action record (texts, expiry and availability timestamps, a match flag and a
 * click action) that can be passed through Android Parcels. writeToParcel and CREATOR write and
 * read its fields in one fixed order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryCta(
        val cta_text: String,
        val cta_message : String,
        val cta_expired_at: String,
        val next_available_at: String,
        val can_match : Boolean,
        val click_action: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cta_text)
        out.writeString(cta_message)
        out.writeString(cta_expired_at)
        out.writeString(next_available_at)
        // can_match is stored as an int, 1 for true and 0 for false, and createFromParcel reads
        // any nonzero value back as true.
        out.writeInt(if(can_match) 1 else 0)
        out.writeString(click_action)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MysteryCta> = object : Parcelable.Creator<MysteryCta> {
            override fun createFromParcel(parcel: Parcel): MysteryCta {
                // Reads must follow writeToParcel's order exactly, or the values land in the wrong
                // fields; each non-null assertion throws if its string slot holds null.
                return MysteryCta(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                        parcel.readInt() != 0,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MysteryCta?> {
                return arrayOfNulls(size)
            }
        }
    }


}
