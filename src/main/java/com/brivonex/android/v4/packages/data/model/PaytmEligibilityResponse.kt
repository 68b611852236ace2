/*
 * Carries a decoded eligibility reply (message, nested payload, success flag) that Gson fills by
 * the SerializedName keys and that can be passed through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: message, then the payload's
 * own fields inline, then success as an int.
 */
package com.brivonex.android.v4.packages.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaytmEligibilityResponse(

    @SerializedName("message") val message: String,
    @SerializedName("payload") val paytmEligibilityPayload: PaytmEligibilityPayload,
    @SerializedName("success") val success: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(message)
        paytmEligibilityPayload.writeToParcel(parcel, p1)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaytmEligibilityResponse> {
        override fun createFromParcel(parcel: Parcel): PaytmEligibilityResponse {
            // Values are read back in exactly the order writeToParcel wrote them, because reading
            // out of order would shift every later value.
            return PaytmEligibilityResponse(
                parcel.readString()!!,
                PaytmEligibilityPayload.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaytmEligibilityResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaytmEligibilityResponse> = Creator()
    }
}
