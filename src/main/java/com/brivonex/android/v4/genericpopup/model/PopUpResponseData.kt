/*
 * Holds a popup response that Gson fills from JSON through the SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration order
 * and lets the payload and PopupStyle write their own fields in the middle. The private Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so the two must
 * always change together.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopUpResponseData(
        @SerializedName("generic_popup_payload") val genericPopupPayload: FullScreenGenericPayload?,
        @SerializedName("popup_style") val popupStyle: PopupStyle,
        @SerializedName("user_campaign_id") val userCampaignId: Int? = null,
        @SerializedName("user_id") val userId: Int? = null,
        val dismissible: Boolean = true,
        val success: Boolean
) : Parcelable {
    // Nullable values are prefixed with a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else FullScreenGenericPayload.CREATOR.createFromParcel(parcel),
            PopupStyle.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    ) {
    }

    /**
     * The order of writes here is the parcel layout. Any reordered or added field must be matched
     * in the private constructor, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present payload writes the flag 1 and then its own fields. A null payload writes only
        // 0, so the reader skips FullScreenGenericPayload.CREATOR entirely.
        if (genericPopupPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            genericPopupPayload.writeToParcel(parcel, flags)
        }
        popupStyle.writeToParcel(parcel, flags)
        if (userCampaignId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userCampaignId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // Booleans travel as ints. For example, dismissible=true writes 1 and reads back as true
        // because 1 != 0.
        parcel.writeInt(if (dismissible) 1 else 0)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PopUpResponseData> {
        override fun createFromParcel(parcel: Parcel): PopUpResponseData {
            return PopUpResponseData(parcel)
        }

        override fun newArray(size: Int): Array<PopUpResponseData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where the Android Parcelable machinery
     * looks for it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopUpResponseData> = Creator()
    }
}
