/*
 * Adds a NOT NULL entered_at column to CafeUser; rows already in the table get the declared
 * default.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration109To110 : Migration(109, 110) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE CafeUser ADD COLUMN `entered_at` TEXT NOT NULL DEFAULT ''"
        )
    }
}
