/*
 * Links conversation ids to user ids; the pair forms the composite primary key, so each pair is
 * stored at most once.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.Entity

@Entity(tableName = "group_user_join", primaryKeys = ["group_id", "user_id"])
data class GroupUser(
        var group_id: Int,
        var user_id: Int
)
