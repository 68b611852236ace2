/*
 * Bundles several nested Parcelable sections and three strings into one Parcelable by flattening
 * every section into the same Parcel in a fixed order, which createFromParcel replays exactly. The
 * nullable sections get an int flag first, banner and footer are written with no flag, and the
 * strings come last.
 */
package com.brivonex.android.v4.referral.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReferralPayload(val header: Header?,
                           val banner: Banner,
                           val how_to_refer: HowToRefer?,
                           val my_referrals: MyReferrals?,
                           val footer: Footer,
                           val terms_conditions: String,
                           val whatsapp_not_found_error: String?,
                           val refer_code_copy_message: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable parcelables are preceded by a presence flag (0 = null, 1 = present)
        if (header == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            header.writeToParcel(out, flags)
        }
        // Banner is non-null, so it has no flag and the reader calls its creator directly.
        banner.writeToParcel(out, flags)
        if (how_to_refer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            how_to_refer.writeToParcel(out, flags)
        }
        if (my_referrals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            my_referrals.writeToParcel(out, flags)
        }
        footer.writeToParcel(out, flags)
        // writeString accepts null, so the two nullable strings need no flag; only
        // terms_conditions is unwrapped with !! on read.
        out.writeString(terms_conditions)
        out.writeString(whatsapp_not_found_error)
        out.writeString(refer_code_copy_message)
    }

    companion object CREATOR : Parcelable.Creator<ReferralPayload> {
        override fun createFromParcel(parcel: Parcel): ReferralPayload {
            // For example, a null header and a present how_to_refer yield int 0, then the banner
            // fields, then int 1 and the how_to_refer fields. Each readInt consumes exactly one
            // flag, so reordering any argument shifts every later read.
            return ReferralPayload(
                    if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
                    Banner.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else HowToRefer.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MyReferrals.CREATOR.createFromParcel(parcel),
                    Footer.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<ReferralPayload?> {
            return arrayOfNulls(size)
        }
    }
}
