/*
 * Room migration from 110 to 111 adds a non-null flag column to groups, set to 0 in existing rows.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration110To111 : Migration(110, 111) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE groups ADD COLUMN `is_read_receipts_activated` INTEGER NOT NULL DEFAULT 0")
    }
}
