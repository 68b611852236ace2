/*
 * Drops Spark again and recreates it with the same uuid key plus a timeStamp column; stored rows
 * are lost, and a database upgrading from 107 runs both drops in sequence.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration108To109 : Migration(108, 109) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `Spark`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Spark` (" +
                "`uuid` TEXT NOT NULL, " +
                "`message` TEXT, " +
                "`profileUrl` TEXT, " +
                "`isSelect` INTEGER NOT NULL DEFAULT 0, " +
                "`fName` TEXT, " +
                "`signature` TEXT, " +
                "`timeStamp` TEXT," +
                "PRIMARY KEY(`uuid`))"
        )
    }
}
