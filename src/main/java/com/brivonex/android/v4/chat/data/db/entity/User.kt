/*
 * Room stores this user record in the "users" table, keyed by user_id in the "id" column. Gson
 * reads the JSON keys "fname", "profile_image_url" and "is_select" into their fields. A user built
 * without last_seen_at gets the current time.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.brivonex.android.v4.chat.util.DateTimeUtil

@Entity(tableName = "users")
data class User(
    @PrimaryKey @ColumnInfo(name = "id")
    var user_id: Int,
    @SerializedName("fname") var fName: String = "",
    @SerializedName("profile_image_url")
    var profileImageUrl: String? = "",
    var status: String,
    var last_seen_at: String? = DateTimeUtil.currentDateTime(),
    @SerializedName("is_select") var isSelect: Boolean = false,
    var uuid: String="",
    var product_badge: String?=null
)
