/*
 * Pairs a feature_name with a list of ActionIcon items and flattens both into a Parcel.
 * writeToParcel emits the count, then each icon, then the name, and the Parcel constructor
 * consumes them in exactly that order.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class FeatureRating(val data : ArrayList<ActionIcon>,val feature_name: String):Parcelable {
    // The list is stored as its size followed by each icon, with no per-item null marker.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<ActionIcon>(count).apply {
                // parcelableCreator finds ActionIcon's CREATOR by its reified type. With a count
                // of 0 the loop never runs and an empty list is built.
                repeat(count) { add(parcelableCreator<ActionIcon>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (icon in data) {
            icon.writeToParcel(parcel, flags)
        }
        // This string is written after the icons, so any mismatch between an icon's write and read
        // shifts where it is read from.
        parcel.writeString(feature_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureRating> {
        override fun createFromParcel(parcel: Parcel): FeatureRating {
            return FeatureRating(parcel)
        }

        override fun newArray(size: Int): Array<FeatureRating?> {
            return arrayOfNulls(size)
        }
    }


}
