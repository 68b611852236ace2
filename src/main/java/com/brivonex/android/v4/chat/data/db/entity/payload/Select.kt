/*
 * Holds optional select-feature settings, each read from the JSON key named in its SerializedName
 * annotation.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON stay false or null.
 */
data class Select(
        @SerializedName(value = "chat_view_nudge_title_text")
        val chatViewNudgeTitleText: String? = null,
        @SerializedName(value = "compatibility_image_def")
        val compatibilityImageDef: String? = null,
        @SerializedName(value = "is_tm_select")
        val isTmSelect: Boolean= false,
        @SerializedName(value = "surge_animation_data")
        val surgeAnimationData: SurgeAnimationData? = null,
        @SerializedName(value = "quiz_results")
        val quizResults: Any? = null,
        @SerializedName(value = "compatibility_text_def")
        val compatibilityTextDef: String? = null,
        @SerializedName(value = "show_chat_view_select_nudge")
        val showChatViewSelectNudge: Boolean? = null,
        @SerializedName(value = "show_quiz_flow")
        val showQuizFlow: Boolean? = null,
        @SerializedName(value = "chat_view_nudge_cta_text")
        val chatViewNudgeCtaText: String? = null
)
