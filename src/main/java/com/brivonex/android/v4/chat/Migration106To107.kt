/*
 * Creates the Spark table keyed by an integer id, with a nullable uuid and an isSelect flag that
 * defaults to 0; an existing Spark table is left unchanged.
 */
package com.brivonex.android.v4.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration106To107 : Migration(106, 107) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Spark` (" +
                "`uuid` TEXT, " +
                "`message` TEXT, " +
                "`profileUrl` TEXT, " +
                "`isSelect` INTEGER NOT NULL DEFAULT 0, " +
                "`fName` TEXT, " +
                "`signature` TEXT, " +
                "`id` INTEGER NOT NULL," +
                "PRIMARY KEY(`id`))"
        )
    }
}
