/*
 * Adds a nullable source column to groups and a NOT NULL isSelect column to users; existing users
 * rows get its default of 0.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration101To102 : Migration(101, 102) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE groups ADD COLUMN `source` TEXT")
        database.execSQL("ALTER TABLE users ADD COLUMN `isSelect` INTEGER NOT NULL DEFAULT 0")
    }
}
