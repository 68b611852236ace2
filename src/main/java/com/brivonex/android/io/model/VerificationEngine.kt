/*
 * Carries a heading, sub heading, description and nested SelfieStatus that Gson maps from JSON.
 * @Expose marks each of them for serialization. writeToParcel writes the three strings and then
 * the SelfieStatus. The protected Parcel constructor used by CREATOR and readFromParcel both read
 * back in that same order, so all three must change together.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerificationEngine() : Model, Parcelable {
    @Expose
    @SerializedName("heading")
    var heading: String? = null

    @Expose
    @SerializedName("sub_heading")
    var subHeading: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("selfie_status")
    var selfieStatus: SelfieStatus? = null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(description)
        // writeParcelable also records the class name, so the readers need a class loader that can
        // find SelfieStatus; a null selfieStatus comes back as null.
        dest.writeParcelable(selfieStatus, flags)
    }

    /**
     * Refills an existing instance in place, while CREATOR builds a new one.
     */
    fun readFromParcel(source: Parcel) {
        heading = source.readString()
        subHeading = source.readString()
        description = source.readString()
        selfieStatus = source.readParcelable(SelfieStatus::class.java.classLoader)
    }

    protected constructor(`in`: Parcel) : this() {
        heading = `in`.readString()
        subHeading = `in`.readString()
        description = `in`.readString()
        selfieStatus = `in`.readParcelable(SelfieStatus::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationEngine> =
            object : Parcelable.Creator<VerificationEngine> {
                override fun createFromParcel(source: Parcel): VerificationEngine {
                    return VerificationEngine(source)
                }

                override fun newArray(size: Int): Array<VerificationEngine?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
