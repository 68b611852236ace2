/*
 * Room row in the sparks table, keyed by uuid under the column name id. Every other field has a
 * default, so a row can be built from the uuid alone.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sparks")
data class SparkItem(
    @PrimaryKey @ColumnInfo(name = "id")
    val uuid: String,
    val message: String? = "",
    val profileUrl: String? = "",
    val isSelect: Boolean = false,
    val fName: String? = "",
    val signature: String? = "",
    val timeStamp: String? = "",
    val product_badge: String? = null

)
