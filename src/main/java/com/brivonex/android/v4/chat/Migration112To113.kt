/*
 * Room migration from 112 to 113 adds the same nullable text column to both users and Spark, left
 * NULL in existing rows.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration112To113 : Migration(112, 113)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        database.execSQL("ALTER TABLE users ADD COLUMN `product_badge` TEXT")
        database.execSQL("ALTER TABLE Spark ADD COLUMN `product_badge` TEXT")
    }
}
