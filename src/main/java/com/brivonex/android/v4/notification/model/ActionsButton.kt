/*
 * A Gson model of one notification action: its button value and its click action.
 */
package com.brivonex.android.v4.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActionsButton(
    val button: String?,
    @SerializedName("click_action")
    val clickAction: String?
)
