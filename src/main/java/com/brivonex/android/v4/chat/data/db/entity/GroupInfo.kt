package com.brivonex.android.v4.chat.data.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Input to Group.fromGroupInfo, whose users list supplies the group name.
 */
data class GroupInfo(
    val group: Group,
    val users: List<User>,

    @SerializedName("latest_message")
    val message: Message?
)
