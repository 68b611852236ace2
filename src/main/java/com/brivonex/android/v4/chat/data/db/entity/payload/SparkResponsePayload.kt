/*
 * Gson model of a spark response that maps snake_case JSON keys to a success flag, conversation
 * data, a message and a Group; every field defaults to null, so absent keys stay null.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName
import com.brivonex.android.v4.chat.data.db.entity.Group

data class SparkResponsePayload(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("conversation_data")
    val conversationData: ConversationData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("group")
    val group: Group? = null
)
