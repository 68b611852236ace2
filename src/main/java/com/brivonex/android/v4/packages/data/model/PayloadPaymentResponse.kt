/*
 * Holds the outcome of a payment, mapped from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel writes Booleans, strings and a nested ProductBenefits into the
 * parcel in one order. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order.
 */
package com.brivonex.android.v4.packages.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.brivonex.android.v4.journeyafterbuying.data.model.ProductBenefits

/**
 * The JSON key payment_status lands in the String property paymentSuccessful, so it holds whatever
 * text the server sends rather than a Boolean.
 */
@Keep
data class PayloadPaymentResponse(
        @SerializedName("first_payment")
        val firstPayment: Boolean,
        @SerializedName("paid_for_service")
        val paidForService: String,
        @SerializedName("payment_status")
        val paymentSuccessful: String,
        @SerializedName("service_credited")
        val serviceCredited: Boolean,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("payment_message")
        val message: String,
        @SerializedName("need_help")
        val needHelp: String,
        @SerializedName("payment_mode")
        val paymentMode: String,
        @SerializedName("gateway")
        val gateway: String,
        @SerializedName("product_benefits")
        val productBenefits: ProductBenefits,
        @SerializedName("send_payment_event_to_MMP")
        val sendPaymentEventToMMP: Boolean
) : Parcelable {
    /**
     * Each Boolean is rebuilt from an int, and any nonzero value counts as true. So the 1 written
     * for true gives true, and 0 gives false. ProductBenefits is rebuilt by its own CREATOR from
     * the current parcel position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ProductBenefits.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (firstPayment) 1 else 0)
        parcel.writeString(paidForService)
        parcel.writeString(paymentSuccessful)
        parcel.writeInt(if (serviceCredited) 1 else 0)
        parcel.writeString(uuid)
        parcel.writeString(message)
        parcel.writeString(needHelp)
        parcel.writeString(paymentMode)
        parcel.writeString(gateway)
        // The nested object writes straight into the same parcel with no length before it. Its
        // write and its CREATOR read must use exactly the same data, or every later field, here
        // sendPaymentEventToMMP, is read wrongly.
        productBenefits.writeToParcel(parcel, flags)
        parcel.writeInt(if (sendPaymentEventToMMP) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): PayloadPaymentResponse {
            return PayloadPaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<PayloadPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
