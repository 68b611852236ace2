/*
 * Room migration from 111 to 112 adds a non-null flag column to messages, which existing rows
 * receive as 0.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration111To112 : Migration(111, 112)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        database.execSQL("ALTER TABLE messages ADD COLUMN `isSenderFirstMessage` INTEGER NOT NULL DEFAULT 0")
    }
}
