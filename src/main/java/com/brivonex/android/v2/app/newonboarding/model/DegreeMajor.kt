/*
 * Holds a degree major's name and numeric id, marked @Keep, and passes them between Android
 * components as a Parcelable.
 */
package com.brivonex.android.v2.app.newonboarding.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DegreeMajor(var name: String? = null, var id: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DegreeMajor> = Creator()
    }

    class Creator: Parcelable.Creator<DegreeMajor> {
        override fun createFromParcel(source: Parcel): DegreeMajor {
            // Kotlin evaluates arguments left to right, so the name is read before the id,
            // matching the order in writeToParcel.
            return DegreeMajor(source.readString(), source.readInt())
        }

        override fun newArray(size: Int): Array<DegreeMajor?> {
            return arrayOfNulls(size)
        }

    }
}
