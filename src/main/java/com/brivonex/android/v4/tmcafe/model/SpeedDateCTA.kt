/*
 * Holds a call-to-action title and click action, and writes both into an Android Parcel as two
 * strings.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SpeedDateCTA(
    var title: String? = "",
    var click_action: String? = "") : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SpeedDateCTA> = Creator()
    }

    class Creator : Parcelable.Creator<SpeedDateCTA> {
        override fun createFromParcel(parcel: Parcel): SpeedDateCTA {
            // Reads title before click_action in the same order that writeToParcel writes them, so
            // changing either side's order would swap the two values.
            return SpeedDateCTA(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SpeedDateCTA?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(click_action)
    }


}
