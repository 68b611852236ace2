/*
 * Parcelable holder for a title and an image string.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Astro(
    val title: String,
    val image: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(image)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Astro> = object : Parcelable.Creator<Astro> {
            override fun createFromParcel(parcel: Parcel): Astro {
                // The !! asserts that both strings are non-null. If the parcel holds a null
                // string, this throws NullPointerException.
                return Astro(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Astro?> {
                return arrayOfNulls(size)
            }
        }
    }
}
