/*
 * Describes one ranked section with a type, an optional title, an action and optional SectionData,
 * parcelled field by field with a flag guarding the nullable data.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Section(
    val rank: Int,
    val type: String,
    val title: String?,
    val action: String,
    val data: SectionData?,
) : Parcelable {
    /**
     * Title may be null, so only type and action use !!; the int read before data is the presence
     * flag written below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else SectionData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rank)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(action)
        // Writes 0 for absent data, or 1 followed by its contents, so the reader knows whether to
        // call SectionData.CREATOR.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
