/*
 * Holds one page of the likes list as Gson reads it from JSON: the paging flag and last user id,
 * the like totals, the filters and users, and optional blocks for the no-profile screen,
 * subscription, bottom banner and recommendations prompt.
 */
package com.brivonex.android.v4.likesyou.model.filter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.ConfigPromptSeeRecommendations
import com.brivonex.android.v4.likesyou.api.BottomBanner
import com.brivonex.android.v4.likesyou.api.LikesMeUser

@Keep
data class Payload (
        val next:Boolean,
        @SerializedName("last_user_id")
        val last_user_id:String,
        @SerializedName("total_likes_display")
        val totalLikesDisplay:String,
        @SerializedName("total_likes_count")
        var totalLikesCount:Int,
        var filters:MutableList<FilterOption>? = ArrayList(),
        val users:MutableList<LikesMeUser>?,
        @SerializedName("no_profile_screen") val noProfileScreen: NoProfileScreen? = null,
        @SerializedName("package_subscription") val packageSubscription: PackageSubscription? = null,
        @SerializedName("bottom_banner") val bottomBanner: BottomBanner? = null,
        @SerializedName("config_prompt_see_recommendations") val configPromptSeeRecommendations: ConfigPromptSeeRecommendations? = null
        )
