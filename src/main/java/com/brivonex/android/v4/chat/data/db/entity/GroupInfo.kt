/*
 * Is a Room query result holding a conversations row, its users found through group_user_join (id
 * to group_id, user_id to User id), and the Message whose id equals latest_message_id, or null if
 * there is none.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.google.gson.annotations.SerializedName

data class GroupInfo(
    @Embedded
    val group: Group,
    @Relation(parentColumn = "id", entityColumn = "id",
        associateBy = Junction(GroupUser::class, parentColumn = "group_id", entityColumn = "user_id"))
    val users: List<User>,

    @Relation(parentColumn = "latest_message_id", entityColumn = "id")
    @SerializedName("latest_message")
    val message: Message?
)
