/*
 * Moves the redeem screen's data through an Android Parcel: writeToParcel and
 * CREATOR.createFromParcel visit the fields in one fixed order. Nested ReferralEligibility items
 * and the RedeemBtnCta use their own writeToParcel and CREATOR, so any change to the layout must
 * match on both sides.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedeemPayload(
        var title: String,
        var cash_earned: String,
        var cash_earned_text: String,
        var balance_amount: String,
        var balance_amount_text: String,
        var currency_code: String?,
        var note_text: String,
        var referral_eligibility: List<ReferralEligibility>,
        var is_user_eligible: Boolean,
        var btn_cta: RedeemBtnCta,
        var msg_text: String,
        var transaction_history: ArrayList<TransactionHistory>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cash_earned)
        parcel.writeString(cash_earned_text)
        parcel.writeString(balance_amount)
        parcel.writeString(balance_amount_text)
        parcel.writeString(currency_code)
        parcel.writeString(note_text)
        // Lists are written as a count followed by each item, so an empty list writes just 0 and
        // reads back as an empty ArrayList.
        parcel.writeInt(referral_eligibility.size)
        for (e in referral_eligibility) {
            e.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(when (is_user_eligible) {
            true -> 1
            else -> 0
        })
        // This is written inline with no presence flag, so the reader always expects a
        // RedeemBtnCta at this point.
        btn_cta.writeToParcel(parcel, flags)
        parcel.writeString(msg_text)
        // Presence flag, then size and items of the optional history
        if (transaction_history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because transaction_history is a mutable var, and Kotlin does not
            // smart-cast it after the null check.
            parcel.writeInt(transaction_history!!.size)
            for (e in transaction_history!!) {
                e.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemPayload> {
        override fun createFromParcel(parcel: Parcel): RedeemPayload {
            // The reads run in argument order, which matches the write order, and each !! throws
            // if a non-null string field reads back as null.
            return RedeemPayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    ArrayList<ReferralEligibility>().apply {
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            add(ReferralEligibility.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    RedeemBtnCta.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ArrayList<TransactionHistory>().apply {
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            add(TransactionHistory.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<RedeemPayload?> {
            return arrayOfNulls(size)
        }
    }
}
