/*
 * Adds a NOT NULL uuid column to users; existing rows get the declared default.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration104To105 : Migration(104, 105) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE users ADD COLUMN `uuid` TEXT NOT NULL DEFAULT ''")
    }
}
