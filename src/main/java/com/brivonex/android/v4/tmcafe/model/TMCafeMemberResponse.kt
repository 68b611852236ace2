/*
 * Describes one member as a row of the Room table CafeUser, with the snake_case names kept as
 * column names.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "CafeUser")
data class TMCafeMemberResponse(
        @PrimaryKey
        var user_id: Long,
        var entered_at: String,
        var fname: String?,
        var profile_pic: String?,
        var profile_link: String?,
        var full_conv_link: String?,
        var is_select: String?,
        var profile_pic_thumbnail: String?,
        var user_status: String?,
        var uuid: String?
)
