/*
 * Carries a user's verification flags, photo ID and selfie status strings, mobile number and
 * integer trust score, with Gson mapping each field from its snake_case JSON key. writeToParcel
 * flattens the fields in declaration order, with booleans as 1 or 0 ints. Creator.createFromParcel
 * rebuilds them by reading the same sequence back, so adding, removing or reordering a field means
 * changing both methods together.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrustMeter(@SerializedName("email_verified") var emailVerified: Boolean = false, @SerializedName("linkedin_verified") var linkedinVerified: Boolean = false, @SerializedName("id_verified") var idVerified: Boolean = false, @SerializedName("photoId_status") var photoIdStatus: String = "", @SerializedName("selfie_verified") var selfieVerified:Boolean = false, @SerializedName("mobile_number") var mobileNumber: String = "", @SerializedName("mobile_verified") var mobileVerified: Boolean = false, @SerializedName("cred_verified") var credVerified: Boolean = false, @SerializedName("trust_score") var trustScore: Int = 0, @SerializedName("selfie_status") var selfieStatus: String = ""): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Each boolean goes out as 1 or 0, and the reader turns any non-zero int back into true.
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeInt(if (linkedinVerified) 1 else 0)
        out.writeInt(if (idVerified) 1 else 0)
        out.writeString(photoIdStatus)
        out.writeInt(if (selfieVerified) 1 else 0)
        out.writeString(mobileNumber)
        out.writeInt(if (mobileVerified) 1 else 0)
        out.writeInt(if (credVerified) 1 else 0)
        out.writeInt(trustScore)
        out.writeString(selfieStatus)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrustMeter> {

        override fun createFromParcel(parcel: Parcel): TrustMeter {

            // Arguments are positional and consumed in write order: three flags, photoIdStatus,
            // selfieVerified, mobileNumber, two flags, trustScore, then selfieStatus.
            return TrustMeter(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TrustMeter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrustMeter> = TrustMeter.Creator()
    }

}
