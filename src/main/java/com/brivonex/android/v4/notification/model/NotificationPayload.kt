/*
 * A Gson model of a push payload, with JSON keys taken from the SerializedName annotations. The
 * media and actions fields arrive as nested JSON strings. They are parsed through JSONParser only
 * when getMediaImage or getActionButtons is called, again on every call. A persistent flag, id,
 * timeout and cancellable flag carry display options.
 */
package com.brivonex.android.v4.notification.model

import androidx.annotation.Keep
import com.google.common.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import com.brivonex.android.v4.chat.util.JSONParser
import java.lang.reflect.Type

@Keep
data class NotificationPayload(
    @SerializedName("title_text")
    val title: String?,
    @SerializedName("content_text")
    val content: String?,
    @SerializedName("click_action")
    val clickAction: String?,
    val media: String?,
    @SerializedName("web_url")
    val webUrl: String?,
    val is_silent: Boolean?,
    val actions: String?,
    @SerializedName("is_persistent")
    var isPersistent: Boolean? = false,
    @SerializedName("notification_id")
    var notificationId: Long?,
    @SerializedName("timeout")
    var timeout: Long?,
    @SerializedName("is_cancellable")
    var isCancellable: Boolean = true
    ) {

        /**
         * Returns null when no media string is present; otherwise the string is decoded as a
         * MediaImage.
         */
        fun getMediaImage(): MediaImage? {
            return media?.let { JSONParser.fromJSON(it, MediaImage::class.java) }
        }

        fun getActionButtons(): List<ActionsButton>? {
            return actions?.let {
                // An anonymous TypeToken subclass keeps the generic List<ActionsButton> type,
                // which a plain class literal would lose.
                val listType: Type = object : TypeToken<List<ActionsButton>>() {}.type
                JSONParser.fromJSON(it, listType)
            }
        }
    }
