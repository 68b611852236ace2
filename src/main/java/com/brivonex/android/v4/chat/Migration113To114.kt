/*
 * Room migration from 113 to 114 adds two nullable text columns to messages, which stay NULL in
 * every existing row.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration113To114: Migration(113, 114) {
    override fun migrate(database: SupportSQLiteDatabase)
    {
        database.execSQL("ALTER TABLE messages ADD COLUMN `call_id` TEXT")
        database.execSQL("ALTER TABLE messages ADD COLUMN `call` TEXT")
    }
}
