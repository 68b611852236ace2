/*
 * Carries a banner's title, image URL, call-to-action title and click action, and writes them to a
 * Parcel and restores them in the same fixed order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConversationSparkBanner(
        val title: String,
        val image_url: String,
        val cta_title: String,
        val click_action: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(image_url)
            writeString(cta_title)
            writeString(click_action)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationSparkBanner> = object : Parcelable.Creator<ConversationSparkBanner> {
            // Named arguments keep each read matched to its field, but the reads still run top to
            // bottom, so their order must follow writeToParcel; each value is asserted non-null.
            override fun createFromParcel(parcel: Parcel) =
                    ConversationSparkBanner(
                            title = parcel.readString()!!,
                            image_url = parcel.readString()!!,
                            cta_title = parcel.readString()!!,
                            click_action = parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ConversationSparkBanner>(size)
        }
    }
}
