/*
 * Creates the CafeUser table keyed by user_id. IF NOT EXISTS makes the statement do nothing when
 * the table is already present, so an existing CafeUser keeps whatever columns it had.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration102To103 : Migration(102, 103) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CafeUser` (" +
                "`user_id` LONG NOT NULL, " +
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
