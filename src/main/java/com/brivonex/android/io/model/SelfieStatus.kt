/*
 * Carries the result of a selfie check: two image strings, a status and a message, filled from
 * JSON by Gson and passed between components as a Parcel. The parcel constructor, writeToParcel
 * and readFromParcel all use the order comparison image, selfie image, status, message. Changing
 * the order in one without the others would shift every field.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelfieStatus : Model, Parcelable {

    @SerializedName("comparison_image")
    @Expose
    var comparisonImage: String? = null

    @SerializedName("selfie_image")
    @Expose
    var selfieImage: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null


    constructor()

    /**
     * CREATOR calls this constructor to rebuild an object from a parcel.
     */
    protected constructor(`in`: Parcel) {
        this.comparisonImage = `in`.readString()
        this.selfieImage = `in`.readString()
        this.status = `in`.readString()
        this.message = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.comparisonImage)
        dest.writeString(this.selfieImage)
        dest.writeString(this.status)
        dest.writeString(this.message)
    }

    /**
     * Refills this existing object in place instead of making a new one; the parcel must be
     * positioned at the first of the four strings.
     */
    fun readFromParcel(source: Parcel) {
        this.comparisonImage = source.readString()
        this.selfieImage = source.readString()
        this.status = source.readString()
        this.message = source.readString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelfieStatus> = object : Parcelable.Creator<SelfieStatus> {
            override fun createFromParcel(source: Parcel): SelfieStatus {
                return SelfieStatus(source)
            }

            override fun newArray(size: Int): Array<SelfieStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
