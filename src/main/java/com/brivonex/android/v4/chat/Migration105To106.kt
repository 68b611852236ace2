/*
 * Adds a nullable flagged column to messages; existing rows read null.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration105To106 : Migration(105, 106) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE messages ADD COLUMN `flagged` TEXT")
    }
}
