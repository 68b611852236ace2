/*
 * Carries the text, image and link values for a see-recommendations prompt, and writes them to a
 * Parcel and restores them so the prompt can be passed between Android components.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConfigPromptSeeRecommendations(
        val cta_text: String,
        val desc: String,
        val image_url: String,
        val title: String,
        val web_url: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * The five strings are written in declaration order, and createFromParcel reads them in that
     * same order, so adding or moving a field means changing both together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(cta_text)
            writeString(desc)
            writeString(image_url)
            writeString(title)
            writeString(web_url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPromptSeeRecommendations> = object : Parcelable.Creator<ConfigPromptSeeRecommendations> {
            override fun createFromParcel(parcel: Parcel) =
                    ConfigPromptSeeRecommendations(
                            cta_text = parcel.readString()!!,
                            desc = parcel.readString()!!,
                            image_url = parcel.readString()!!,
                            title = parcel.readString()!!,
                            web_url = parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ConfigPromptSeeRecommendations>(size)
        }
    }
}
