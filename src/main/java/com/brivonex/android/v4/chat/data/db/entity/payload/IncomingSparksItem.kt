/*
 * Holds one incoming spark profile as read from JSON by Gson, with every field nullable and null
 * by default, so keys missing from the payload leave their fields null. The only behaviour is
 * toSparkItem, which flattens a few of these fields into a SparkItem and discards the rest.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.TrustMeter
import com.brivonex.android.v4.chat.data.db.entity.SparkItem

/**
 * Each SerializedName gives the exact JSON key; most are snake_case, but isProfileHandpicked and
 * trustMeter are matched as written. Fields typed Any or List<Any> keep whatever structure Gson
 * builds for them.
 */
data class IncomingSparksItem(
    @SerializedName("favorites")
    val favorites: Favorites? = null,
    @SerializedName("sent_spark")
    val sentSpark: SentSpark? = null,
    @SerializedName("compatibility_signature")
    val compatibilitySignature: String? = null,
    @SerializedName("select")
    val select: Select? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("hashtags")
    val hashtags: List<String>? = null,
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("is_sponsored")
    val isSponsored: Boolean? = null,
    @SerializedName("videos")
    val videos: List<Any>? = null,
    @SerializedName("photos")
    val photos: List<String>? = null,
    @SerializedName("profile_image")
    val profileImage: ProfileImage? = null,
    @SerializedName("isProfileHandpicked")
    val isProfileHandpicked: String? = null,
    @SerializedName("cred")
    val cred: Any? = null,
    @SerializedName("fname")
    val fname: String? = null,
    @SerializedName("has_photos")
    val hasPhotos: Boolean? = null,
    @SerializedName("images")
    val images: List<ImagesItem>? = null,
    @SerializedName("trustMeter")
    val trustMeter: TrustMeter? = null,
    @SerializedName("profile_pic")
    val profilePic: String? = null,
    @SerializedName("user_data")
    val userData: UserData? = null,
    @SerializedName("vaccination_badge")
    val vaccinationBadge: VaccinationBadge? = null,
    @SerializedName("spark_settings")
    val sparkSettings: SparkSettings? = null,
    @SerializedName("additional_data")
    val additionalData: List<AdditionalDataItem>? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("under_review")
    val underReview: Boolean? = null,
    @SerializedName("report_signature")
    val reportSignature: String? = null,
    @SerializedName("profile_action")
    val profileAction: ProfileAction? = null,
    @SerializedName("bio_text")
    val bioText: String? = null,
    @SerializedName("sponsored_profile")
    val sponsoredProfile: Any? = null,
    @SerializedName("product_badge")
    val productBadge: String? = null
) {
    // uuid, message and timeStamp fall back to an empty string, and isSelect is false when select
    // or its isTmSelect is null. profileUrl, fName, signature and product_badge pass through and
    // may stay null. For example, a payload without sent_spark maps to message "" and timeStamp
    // "".
    fun toSparkItem(): SparkItem {
        return SparkItem(
            uuid = uuid?:"",
            message = sentSpark?.message ?: "",
            profileUrl = profilePic,
            isSelect = select?.isTmSelect ?: false,
            fName = fname,
            signature = signature,
            timeStamp = sentSpark?.timeStamp?:"",
            product_badge = productBadge
        )
    }
}
