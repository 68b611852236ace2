/*
 * Bundles two status popups, a status string, a call to action and a search timer, and moves them
 * through a Parcel. writeToParcel writes each nullable object behind an int flag. Creator reads
 * those flags back in the same sequence and hands nested objects to their own CREATOR.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SpeedDatePopupResponse(
    val shadow_popup: SpeedDateStatusPopup?,
    val find_speed_date_popup: SpeedDateStatusPopup?,
    var status: String?,
    val cta: SpeedDateCTA?,
    val search_timer: Int? = 0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeedDatePopupResponse> = Creator()
    }

    class Creator : Parcelable.Creator<SpeedDatePopupResponse> {
        override fun createFromParcel(parcel: Parcel): SpeedDatePopupResponse {
            // Each flag readInt returns 0 for a null field and skips its data, so when cta is null
            // the next int read is the search_timer flag. A 0 flag for search_timer gives null,
            // not the default 0.
            return SpeedDatePopupResponse(if (parcel.readInt() == 0) null else SpeedDateStatusPopup.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else SpeedDateStatusPopup.CREATOR.createFromParcel(parcel), parcel.readString(), if (parcel.readInt() == 0) null else SpeedDateCTA.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<SpeedDatePopupResponse?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(out: Parcel, flags: Int) {
        shadow_popup?.let {
            out.writeInt(1)
            shadow_popup.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        find_speed_date_popup?.let {
            out.writeInt(1)
            find_speed_date_popup.writeToParcel(out, flags)
        }
            ?: out.writeInt(0)
        // status needs no flag because writeString records a null string itself.
        out.writeString(status)
        cta?.let {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
            ?: out.writeInt(0)
        search_timer?.let {
            out.writeInt(1)
            out.writeInt(search_timer)
        }
            ?: out.writeInt(0)
    }
}
