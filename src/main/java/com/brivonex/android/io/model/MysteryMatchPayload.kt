/*
 * Carries a message, three optional nested objects and three trailing strings through a Parcel.
 * Each nullable object is written as a 0/1 presence int, followed by its own fields only when the
 * int is 1. The private constructor must consume markers, nested fields and strings in exactly the
 * write order, or every later read shifts.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MysteryMatchPayload(
    val message: String,
    val cta: MysteryCta?,
    val mystery_match: MysteryMatch?,
    val profile: MysteryProfile?,
    val mystery_match_Countdown_img: String,
    val mystery_match_anime: String,
    val mystery_match_subheading: String
) : Parcelable {
    /**
     * Mirrors writeToParcel: with cta null and the other two present, the reads go string, 0, 1
     * plus match fields, 1 plus profile fields, then three strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MysteryCta.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MysteryMatch.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MysteryProfile.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        if (mystery_match == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mystery_match.writeToParcel(out, flags)
        }
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile.writeToParcel(out, flags)
        }
        // These strings sit after all nested objects, so a nested writer that writes more than its
        // creator reads leaves them misaligned.
        out.writeString(mystery_match_Countdown_img)
        out.writeString(mystery_match_anime)
        out.writeString(mystery_match_subheading)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MysteryMatchPayload> {
        override fun createFromParcel(parcel: Parcel): MysteryMatchPayload {
            return MysteryMatchPayload(parcel)
        }

        override fun newArray(size: Int): Array<MysteryMatchPayload?> {
            return arrayOfNulls(size)
        }
    }
}
