/*
 * Request model carrying a single SMS notification flag, made Parcelable so it can travel in a
 * Bundle or Intent; the boolean is stored as an int, 1 for true and 0 for false.
 */
package com.brivonex.android.v4.settings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SaveNotificationRequest(val sms: Boolean) : Parcelable {
    /**
     * Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (sms) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveNotificationRequest> {
        override fun createFromParcel(parcel: Parcel): SaveNotificationRequest {
            return SaveNotificationRequest(parcel)
        }

        override fun newArray(size: Int): Array<SaveNotificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
