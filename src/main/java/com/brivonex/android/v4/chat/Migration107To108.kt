/*
 * Drops Spark and recreates it keyed by a NOT NULL uuid with no id column, so any Spark rows
 * stored under version 107 are discarded rather than copied over.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration107To108 : Migration(107, 108) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `Spark`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Spark` (" +
                "`uuid` TEXT NOT NULL, " +
                "`message` TEXT, " +
                "`profileUrl` TEXT, " +
                "`isSelect` INTEGER NOT NULL DEFAULT 0, " +
                "`fName` TEXT, " +
                "`signature` TEXT," +
                "PRIMARY KEY(`uuid`))"
        )
    }
}
