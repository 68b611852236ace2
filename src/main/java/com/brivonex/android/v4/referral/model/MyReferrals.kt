/*
 * Moves a titled referral summary, made of four ReferralModel values and a BtnCta, through an
 * Android Parcel. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them: title, referral_cnt, signups, sparks_credited, cash_earned, btn_cta.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyReferrals(
    val title:String,
    val referral_cnt:ReferralModel,
    val signups:ReferralModel,
    val sparks_credited:ReferralModel,
    val cash_earned:ReferralModel,
    val btn_cta:BtnCta
): Parcelable  {
    /**
     * Nested values are read inline with no presence marker, so none may be null, and
     * readString()!! throws if the title came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ReferralModel.CREATOR.createFromParcel(parcel),
        ReferralModel.CREATOR.createFromParcel(parcel),
        ReferralModel.CREATOR.createFromParcel(parcel),
        ReferralModel.CREATOR.createFromParcel(parcel),
        BtnCta.CREATOR.createFromParcel(parcel)

    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Every nested value writes into the same parcel, so swapping two calls would hand counts
        // to the wrong fields on read.
        referral_cnt.writeToParcel(parcel, flags)
        signups.writeToParcel(parcel, flags)
        sparks_credited.writeToParcel(parcel, flags)
        cash_earned.writeToParcel(parcel, flags)
        btn_cta.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyReferrals> {
        override fun createFromParcel(parcel: Parcel): MyReferrals {
            return MyReferrals(parcel)
        }

        override fun newArray(size: Int): Array<MyReferrals?> {
            return arrayOfNulls(size)
        }
    }


}
