/*
 * Carries the "eligible" flag and makes it Parcelable, with writeToParcel and Creator reading and
 * writing one int in step.
 */
package com.brivonex.android.v4.packages.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaytmEligibilityPayload(
    @SerializedName("eligible")
    val eligible: Boolean
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Encodes true as 1 and false as 0.
        out.writeInt(if (eligible) 1 else 0)
    }


    class Creator : Parcelable.Creator<PaytmEligibilityPayload> {
        override fun createFromParcel(parcel: Parcel): PaytmEligibilityPayload {
            // Any nonzero int reads back as true.
            return PaytmEligibilityPayload(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PaytmEligibilityPayload?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaytmEligibilityPayload> = Creator()
    }
}
