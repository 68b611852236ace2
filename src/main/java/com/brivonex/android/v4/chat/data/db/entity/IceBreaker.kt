/*
 * Room row for ice_breakers keyed by an integer id; category is mutable, and the companion lists
 * its known values.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ice_breakers")
data class IceBreaker(
    @PrimaryKey
    val id: Int,
    val name: String,
    var category: String,
) {
    companion object {
        const val SPARK = "spark"
        const val CONVERSATION = "conversation"
        const val MATCH = "match"
    }
}
