/*
 * Carries the fields of a payment-initiation reply. Gson fills them from JSON through the
 * @SerializedName keys, and the object moves between Android components as a Parcelable. Thirteen
 * strings go through the parcel in one fixed order. writeToParcel writes them, and the Parcel
 * constructor, reached through CREATOR, reads them back by position, so both lists must change
 * together.
 */
package com.brivonex.android.v4.packages.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.Model

@Keep
data class PayloadPaymentInitiateResponse(
        @SerializedName("paymentGateway")
        val paymentGateway: String,
        @SerializedName("paymentUuid")
        val paymentUuid: String,
        @SerializedName("serviceUsed")
        val serviceUsed: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("token")
        val token: String,
        @SerializedName("mid")
        val mid: String,
        @SerializedName("industry_id")
        val industryId: String,
        @SerializedName("channel_id")
        val channelId: String,
        @SerializedName("website")
        val website: String,
        @SerializedName("txn_amount")
        val txnAmount: String,
        @SerializedName("callback_url")
        val callbackUrl: String,
        @SerializedName("intent_url")
        val intentUrl: String,
        @SerializedName("preferred_method")
        val preferredMethod: String
) : Model, Parcelable {
    /**
     * Reads the strings in the exact order writeToParcel wrote them. Swapping two lines would
     * quietly put values into the wrong fields. If any string read back is null, its !! throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentGateway)
        parcel.writeString(paymentUuid)
        parcel.writeString(serviceUsed)
        parcel.writeString(status)
        parcel.writeString(token)
        parcel.writeString(mid)
        parcel.writeString(industryId)
        parcel.writeString(channelId)
        parcel.writeString(website)
        parcel.writeString(txnAmount)
        parcel.writeString(callbackUrl)
        parcel.writeString(intentUrl)
        parcel.writeString(preferredMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when unparceling. newArray returns an array of nulls
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PayloadPaymentInitiateResponse> {
        override fun createFromParcel(parcel: Parcel): PayloadPaymentInitiateResponse {
            return PayloadPaymentInitiateResponse(parcel)
        }

        override fun newArray(size: Int): Array<PayloadPaymentInitiateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
