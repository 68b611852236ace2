/*
 * Carries a subscription's details (currency, package, gateway, dates and state) parsed from the
 * annotated JSON keys, and flattens them into a Parcel as one int and eleven strings.
 * writeToParcel and Creator.createFromParcel depend on the same fixed field order. Parcel stores
 * no names, so reordering or adding a field on only one side shifts every later value. Only
 * expiredAt and subscriptionEndAt may be null.
 */
package com.brivonex.android.v4.settings.subscription.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetSubscriptionDetailsPayload(val currency: String, @SerializedName("expired_at") val expiredAt: String?, @SerializedName("package_id") val packageId: Int,
                                         @SerializedName("package_type") val packageType: String, @SerializedName("payment_gateway") val paymentGateway: String,
                                         @SerializedName("plan_detail") val planDetail: String, @SerializedName("recurring_transaction_id") val recurringTransactionId: String,
                                         @SerializedName("renew_at") val renewAt: String, @SerializedName("start_date") val startDate: String,
                                         @SerializedName("subscription_end_at") val subscriptionEndAt: String?, @SerializedName("subscription_state") val subscriptionState: String,
                                         @SerializedName("upsell_package") val upsellPackage: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        // This may write null. The matching read is the second readString, which has no non-null
        // assertion.
        parcel.writeString(expiredAt)
        // This is the only non-string field. It sits between strings, so the reader must call
        // readInt at exactly this position.
        parcel.writeInt(packageId)
        parcel.writeString(packageType)
        parcel.writeString(paymentGateway)
        parcel.writeString(planDetail)
        parcel.writeString(recurringTransactionId)
        parcel.writeString(renewAt)
        parcel.writeString(startDate)
        // This is the second nullable string. It must match the tenth read, which is also left
        // unasserted.
        parcel.writeString(subscriptionEndAt)
        parcel.writeString(subscriptionState)
        parcel.writeString(upsellPackage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetSubscriptionDetailsPayload> {
        override fun createFromParcel(parcel: Parcel): GetSubscriptionDetailsPayload {
            // Each !! throws NullPointerException if the parcel holds null in that slot. For
            // example, a null packageType written at the fourth position fails here rather than
            // producing a model.
            return GetSubscriptionDetailsPayload(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetSubscriptionDetailsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSubscriptionDetailsPayload> = Creator()
    }
}
