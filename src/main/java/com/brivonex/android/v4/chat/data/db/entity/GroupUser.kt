package com.brivonex.android.v4.chat.data.db.entity

/**
 * One group-to-user pairing; ids are Int like Group.group_id.
 */
data class GroupUser(
        var group_id: Int,
        var user_id: Int
)
