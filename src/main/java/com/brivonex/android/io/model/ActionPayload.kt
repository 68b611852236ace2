/*
 * Parcelable pair of user and group ids, so the value can travel in Intents or Bundles.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActionPayload(
    val user_id: Long,
    val group_id: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the two readLong calls in createFromParcel, with user_id
        // first and group_id second, because the ids are stored by position only.
        out.writeLong(user_id)
        out.writeLong(group_id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionPayload> = object : Parcelable.Creator<ActionPayload> {
            override fun createFromParcel(parcel: Parcel): ActionPayload {
                return ActionPayload(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<ActionPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
