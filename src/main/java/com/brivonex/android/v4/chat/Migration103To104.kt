/*
 * Drops CafeUser and recreates it with user_id declared INTEGER NOT NULL, so any rows stored under
 * version 103 are lost. A single INTEGER primary key column like this becomes an alias for
 * SQLite's rowid.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration103To104 : Migration(103, 104) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `CafeUser`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CafeUser` (" +
                "`user_id` INTEGER NOT NULL, " +
                "`fname` TEXT, " +
                "`profile_pic` TEXT , " +
                "`profile_link` TEXT , " +
                "`full_conv_link` TEXT , " +
                "`is_select` TEXT , " +
                "`profile_pic_thumbnail` TEXT , " +
                "`user_status` TEXT , " +
                "`uuid` TEXT , " +
                "PRIMARY KEY(`user_id`))"
        )
    }
}
