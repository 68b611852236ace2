/*
 * Carries a user's verification summary decoded from JSON and passes it between components as a
 * Parcel. writeToParcel writes the ten fields in declaration order, and CREATOR reads them back in
 * that same order. Adding or reordering a field therefore means changing both together.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrustMeter(@SerializedName("trust_score") val trustScore: Int,
                      @SerializedName("mobile_number") val mobileNumber: String,
                      @SerializedName("mobile_verified") val mobileVerified: Boolean,
                      @SerializedName("email_verified") val emailVerified: Int,
                      @SerializedName("linkedin_verified") val linkedinVerified: Int,
                      @SerializedName("cred_verified") val credVerified: Boolean,
                      @SerializedName("id_verified") val idVerified: Boolean,
                      @SerializedName("id_status") val idStatus: String,
                      @SerializedName("selfie_verified") val selfieVerified: Int,
                      @SerializedName("selfie_status") val selfieStatus: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.trustScore)
        dest.writeString(this.mobileNumber)
        // Boolean flags are written as 1 or 0. emailVerified, linkedinVerified and selfieVerified
        // are already Int and are written unchanged.
        dest.writeInt(if (this.mobileVerified) 1 else 0)
        dest.writeInt(this.emailVerified)
        dest.writeInt(this.linkedinVerified)
        dest.writeInt(if (this.credVerified) 1 else 0)
        dest.writeInt(if (this.idVerified) 1 else 0)
        dest.writeString(this.idStatus)
        dest.writeInt(this.selfieVerified)
        dest.writeString(this.selfieStatus)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrustMeter> = object : Parcelable.Creator<TrustMeter> {
            override fun createFromParcel(source: Parcel): TrustMeter {
                // The argument order mirrors writeToParcel: int, string, flag, int, int, flag,
                // flag, string, int, string. The three strings use !! because those fields are
                // non-null. A flag reads as true for any nonzero int.
                return TrustMeter(
                    source.readInt(), source.readString()!!, source.readInt() != 0, source.readInt(), source.readInt(), source.readInt() != 0, source.readInt() != 0, source.readString()!!, source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<TrustMeter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
