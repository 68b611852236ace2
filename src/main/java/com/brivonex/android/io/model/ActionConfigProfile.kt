/*
 * Holds two limit flags and flattens them into a Parcel as ints, with 1 for true and 0 for false,
 * in declaration order. CREATOR reads the two ints back in that same order and treats any nonzero
 * value as true.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ActionConfigProfile(
    val like_limit_reached: Boolean,
    val skip_limit_reached: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel values carry no names, so this write order must match the reads in
        // createFromParcel exactly.
        dest.writeInt(if (like_limit_reached) 1 else 0)
        dest.writeInt(if (skip_limit_reached) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionConfigProfile> =
            object : Parcelable.Creator<ActionConfigProfile> {
                override fun createFromParcel(source: Parcel): ActionConfigProfile {
                    return ActionConfigProfile(
                        source.readInt() != 0,
                        source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ActionConfigProfile?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
