/*
 * Holds one conversation entry as Gson maps it from JSON, each property bound to the key in its
 * SerializedName annotation; message text and all timestamps stay raw strings and are not parsed
 * here.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key leaves null; the Any?
 * properties get whatever Gson builds, such as a Double for a JSON number.
 */
data class ConversationData (

	@SerializedName("quiz_id") val quizId : Any? = null,
	@SerializedName("last_seen") val lastSeen : String? = null,
	@SerializedName("is_spark") val isSpark : Boolean? = null,
	@SerializedName("receiver_id") val receiverId : Int? = null,
	@SerializedName("row_updated_tstamp") val rowUpdatedTstamp : String? = null,
	@SerializedName("match_user") val matchUser : MatchUser? = null,
	@SerializedName("is_miss_tm") val isMissTm : Boolean? = null,
	@SerializedName("message") val message : String? = null,
	@SerializedName("sender_id") val senderId : Int? = null,
	@SerializedName("seen") val seen : Boolean? = null,
	@SerializedName("last_seen_msg_id") val lastSeenMsgId : Any? = null,
	@SerializedName("msg_content") val msgContent : String? = null,
	@SerializedName("tStamp") val tStamp : String? = null,
	@SerializedName("is_blocked_shown") val isBlockedShown : Boolean? = null,
	@SerializedName("blocked_by") val blockedBy : Any? = null,
	@SerializedName("is_select") val isSelect : Boolean? = null,
	@SerializedName("msg_type") val msgType : String? = null,
	@SerializedName("timestamp") val timestamp : String? = null
)
