/*
 * Holds the parts of a popup screen: an icon, images, two subtitles, a required title, three
 * buttons, a rating and an extra payload. Gson fills it from JSON whose button keys are
 * snake_case. As a Parcelable it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. Each nullable field is preceded by
 * an int flag, while title is written with no flag.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FullScreenGenericPayload(
    val icon: Icon?,
    val image: Image?,
    val subtitle1: Subtitle?,
    val subtitle2: Subtitle?,
    val title: Title,
    @SerializedName("skip_button") val skipButton: SkipButton?,
    @SerializedName("primary_button") val primaryButton: PrimaryButton?,
    @SerializedName("secondary_button") val secondaryButton: SecondaryButton?,
    val feature_rating: FeatureRating?,
    val payload: DataPayload?
):Parcelable{
    /**
     * Reads each field in the order writeToParcel wrote it. A flag of 0 gives null and reads no
     * child data. Any other flag passes the parcel to that type's creator. For example, a null
     * icon followed by an image is read as 0, then 1, then the image's string list.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Icon.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Image.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Subtitle.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Subtitle.CREATOR.createFromParcel(parcel),
            Title.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SkipButton.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PrimaryButton.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SecondaryButton.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FeatureRating.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DataPayload.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes 0 for a null field, or 1 followed by the child's own data. Adding or reordering a
     * field without matching the constructor makes every later field read the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (subtitle1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle1.writeToParcel(parcel, flags)
        }
        if (subtitle2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle2.writeToParcel(parcel, flags)
        }
        // Title is non-null, so no flag is written for it, and the constructor reads it directly.
        title.writeToParcel(parcel, flags)
        if (skipButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skipButton.writeToParcel(parcel, flags)
        }
        if (primaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }
        if (secondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
        if (feature_rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feature_rating.writeToParcel(parcel, flags)
        }
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and a companion object named
     * CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<FullScreenGenericPayload> {
        override fun createFromParcel(parcel: Parcel): FullScreenGenericPayload {
            return FullScreenGenericPayload(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FullScreenGenericPayload?> {
            return arrayOfNulls(size)
        }
    }

}
