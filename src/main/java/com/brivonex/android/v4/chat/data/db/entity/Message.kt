/*
 * Defines the chat message as both a Room row and a Gson shape, with helpers that build messages
 * and read the member list. createNewMessage makes a fresh local message with a random UUID and
 * status active. getSeperater makes a placeholder row of type DATE. getOtherUser and its wrappers
 * pick the member of a two-user list who is not the current user, whose id comes from shared
 * preferences by default.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.util.DateTimeUtil
import java.util.Locale
import java.util.UUID

@Entity(tableName = "messages")
data class Message(
    @PrimaryKey @ColumnInfo(name = "id")
    @SerializedName("message_id")
    val _id: String,
    var group_id: Int,
    var sender_id: Int,
    var content: String?,
    var content_type: String,
    @SerializedName("content_url")
    var contentUrl: String?,
    var sent_at: String?,
    var created_at: String?,
    var updated_at: String?,
    var status: String?,
    var isSenderFirstMessage: Boolean = false,
    @SerializedName("reply_to_id")
    var replyToId: Int? = null,
    var delivered_at: String? = null,
    var seen_at: String? = null,
    val quiz_id: Int? = null,
    @SerializedName("context")
    val flagged: Flagged? = null,
    var call_id: String? = null,
    var call: Call? = null,
) {
    /**
     * Room does not persist this field, so it is null on every loaded row until code sets it.
     */
    @Ignore
    var quiz: Quiz? = null

    /**
     * These sit outside the constructor, so the data class leaves them out of equals, hashCode and
     * copy.
     */
    var meta_data: String? = null
    var meta_data_v2: String? = null

    /**
     * Uppercased with Locale.ROOT so that comparisons to the constants below do not depend on the
     * device locale; for example, image becomes IMAGE.
     */
    val contentType: String
        get() = content_type.uppercase(Locale.ROOT)

    companion object {
        const val TEXT = "TEXT"
        const val IMAGE = "IMAGE"
        const val CALL = "CALL"
        const val CHAT_CALL = "CHAT_CALL"
        const val GIF = "GIF"
        const val STICKER = "STICKER"
        const val AUDIO = "AUDIO"
        const val VIDEO = "VIDEO"
        const val DATE = "DATE"
        const val QUIZ = "QUIZ"
        const val UNSUPPORTED = "UNSUPPORTED"

        // Returns a drawable id for the type. The match is exact and case sensitive, so null, gif
        // or TEXT all give 0, which means no icon.
        fun getMessageTypeUrl(str: String?): Int {
            return when (str) {
                STICKER -> R.drawable.ic_sticker_12
                GIF, IMAGE -> R.drawable.ic_message_photo
                QUIZ -> R.drawable.ic_nudge_12
                else -> 0
            }
        }

        /**
         * Creates a message with a unique id and status 'active'.
         * @param groupId Group Id.
         * @param senderId Sender Id
         * @param content Message string
         * @param contentType Content type of the message
         * @return Message Object.
         */
        fun createNewMessage(
            groupId: Int,
            senderId: Int,
            content: String?,
            contentType: String,
            imagePath: String? = null,
            quizId: Int? = null,
        ): Message {
            // Arguments are positional: imagePath goes to contentUrl, the current time fills both
            // sent_at and created_at, and updated_at stays null.
            return Message(
                getUniqueId(), groupId, senderId, content,
                contentType, imagePath, DateTimeUtil.currentDateTime(), DateTimeUtil.currentDateTime(),
                null, "active", quiz_id = quizId
            )
        }

        // create a unique id for a new message
        private fun getUniqueId(): String {
            return UUID.randomUUID().toString()
        }


        fun getOtherUserUuid(
            users: List<User>,
            myUserId: Int = BrivoNexApplication.getInstance().sharedPrefManager.getString(
                "USER_ID"
            ).toInt(),
        ): String {
            val otherUser = getOtherUser(users, myUserId)
            return otherUser.uuid
        }

        fun getOtherUserId(users: List<User>): Int {
            val otherUser = getOtherUser(users)
            return otherUser.user_id
        }

        // The default id is read from shared preferences and parsed with toInt, so a stored value
        // that is not a number throws.
        fun getOtherUser(
            users: List<User>,
            myUserId: Int = BrivoNexApplication.getInstance().sharedPrefManager.getString(
                "USER_ID"
            ).toInt(),
        ): User {
            // With users [7, 12] and myUserId 7 this returns 12, and with any other id it returns
            // users[0]. A one-element list holding only the current user fails on users[1].
            val otherUser = if (users[0].user_id != myUserId) {
                users[0]
            } else {
                users[1]
            }
            return otherUser
        }

        fun getSeperater(date: String): Message {
            // Only content_type DATE and the date in sent_at carry data; every other field is
            // blank, zero or false.
            return Message(
                "",
                0,
                0,
                "",
                DATE,
                "",
                date,
                "",
                "",
                "",
                false,
                0,
                ""
            )
        }

        fun isLastMessageFromSender(list: List<Message>, senderId: Int): Boolean {
            // True when any message in the list has this sender, at any position; an empty list
            // gives false.
            return list.any {
                it.sender_id == senderId
            }

        }
    }
}
