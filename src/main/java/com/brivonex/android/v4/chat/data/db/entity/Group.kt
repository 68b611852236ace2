/*
 * Defines the Room entity for the conversations table, keyed by the id column. The users and
 * message properties are not stored; fromGroupInfo copies them in from a Room relation result. The
 * companion also holds match-type and screen constants, maps a type string to a drawable id, and
 * builds a placeholder Group.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.brivonex.android.app.R

@Entity(tableName = "conversations")
data class Group(

    @PrimaryKey @ColumnInfo(name = "id")
    var group_id: Int,

    var author_id: Int,
    var status: String,
    var name: String?,
    var password: String?,
    var created_at: String,
    var updated_at: String,
    var is_read_receipts_activated: Boolean,
    val type: String?,
    var latest_message_id: String?,
    var source: String?
) {
    @Ignore
    @SerializedName("latest_message")
    var message: Message? = null

    @Ignore
    var users: List<User>? = null

    var is_hidden: Boolean = false
    var is_blocked: Boolean = false
    var c_is_liked: Boolean = false
    var matched_at: String? = null
    var last_sent_at: String? = null

    companion object {
        const val SUGGESTION_SCREEN = "suggestion_screen"
        const val LIKES_YOU_SCREEN = "likes_you_screen"
        const val CAFE_SCREEN = "cafe_screen"
        const val SPEED_DATE_SCREEN = "speed_date_screen"
        const val MATCH_TYPE_LIKES_YOU = "LIKES_YOU"
        const val MATCH_TYPE_CAFE = "CAFE_MATCH"
        const val MATCH_TYPE_SUGGESTION = "SUGGESTION"
        const val MATCH_TYPE_SPEED_DATE = "SPEED_DATE"
        const val MYSTERY_MATCH = "MYSTERY_MATCH"
        const val DATING_COACH = "DATING_COACH"
        const val TM_CAFE = "TM_CAFE"


        const val TYPE_SPARK = "spark"
        const val TYPE_SELECT = "select"
        const val TYPE_NITRO = "nitro"

        /**
         * Changes the embedded Group in place and returns that same object, so the GroupInfo
         * shares it. The stored name is replaced with the first name of the user that getOtherUser
         * picks from the loaded users.
         */
        fun fromGroupInfo(groupInfo: GroupInfo): Group {
            val group = groupInfo.group
            group.users = groupInfo.users
            group.message = groupInfo.message
            group.name = Message.getOtherUser(group.users!!).fName
            return group
        }

        // Drawable for the given match type, or 0 when none applies
        fun getMatchTypeUrl(value: String?): Int {
            // Each check ignores case, and a null value matches no branch and falls through to 0.
            // For example, "cafe_match" or "tm_cafe" gives the cafe icon, and "spark" gives the
            // spark icon.
            return when {
                value.equals(TYPE_SPARK, true) -> {
                    R.drawable.ic_spark_profile
                }
                value.equals(MATCH_TYPE_CAFE, true) -> {
                    R.drawable.ic_chat_match_cafe_icon
                }
                value.equals(MYSTERY_MATCH, true) -> {
                    R.drawable.ic_motd_small
                }
                value.equals(DATING_COACH, true) -> {
                    R.drawable.ic_chat_source_dating_coach
                }
                value.equals(MATCH_TYPE_CAFE, true) || value.equals(TM_CAFE, true) -> {
                    R.drawable.ic_chat_match_cafe_icon
                }
                else -> {
                    0
                }
            }
        }

        /**
         * Builds a placeholder with zero ids, empty strings and false flags; nothing is saved to
         * the database.
         */
        fun createDummyGroup(): Group {
            return Group(0, 0, "", "", "", "", "", false, "", "", "")
        }
    }
}
