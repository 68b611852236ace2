/*
 * Key–value store on the RIGID_FIELDS SQLite table. Each row is keyed by ID and, optionally,
 * USER_ID, and holds either a text VALUE or an IS_SET flag written as "1" or "0". Typed readers
 * and writers feed two paths: insert(Context, …, String) and getString handle VALUE, while the
 * SQLiteDatabase overloads of insert and getBool handle IS_SET. Numbers are stored as decimal text
 * and parsed back on read. A failure to get the database is swallowed: writes are dropped, getBool
 * returns false and getString returns the default.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.utility.Utility;

public class RFHandler {

    /**
     * Writes TABLE_ID's text value and leaves USER_ID out of the row when it is null. Because
     * replace deletes any conflicting row before inserting, that row's IS_SET reverts to the
     * column default.
     */
    public static void insert(Context ctx, String USER_ID, String TABLE_ID, String value) {
        ContentValues values = new ContentValues();
        values.put("ID", TABLE_ID);
        if (USER_ID != null) {
            values.put("USER_ID", USER_ID);
        }
        values.put("VALUE", value);
        try {
            BrivoNexSQLiteHandler.getDatabase(ctx).replace("RIGID_FIELDS", null, values);
        } catch (DbIsNullException e) {

        }
    }

    /**
     * Stores the number as decimal text, so 42L becomes "42"; getLong reads it back.
     */
    public static void insert(Context ctx, String USER_ID, String TABLE_ID, long value) {
        insert(ctx, USER_ID, TABLE_ID, String.valueOf(value));
    }

    /**
     * Stores a flag tied to no user: the row gets no USER_ID.
     */
    public static void insert(Context ctx, String TABLE_ID, boolean isSet) {
        insert(ctx, null, TABLE_ID, isSet);
    }

    /**
     * Reads a flag without a user id, so the query filters on ID alone.
     */
    public static boolean getBool(Context ctx, String TABLE_ID) {
        return getBool(ctx, null, TABLE_ID);
    }

    public static int getInt(Context ctx, String TABLE_ID, int defaultValue) {
        return getInt(ctx, null, TABLE_ID, defaultValue);
    }

    /**
     * Parses the stored text, so "42" gives 42L, while an absent or unset value gives
     * defaultValue. Non-numeric text throws NumberFormatException.
     */
    public static long getLong(Context ctx, String USER_ID, String TABLE_ID, long defaultValue) {
        String longString = RFHandler.getString(ctx, USER_ID, TABLE_ID);
        return Utility.isSet(longString) ? Long.parseLong(longString) : defaultValue;
    }

    public static void insert(Context ctx, String USER_ID, String TABLE_ID, boolean isSet) {
        try {
            SQLiteDatabase database = BrivoNexSQLiteHandler.getDatabase(ctx);
            RFHandler.insert(database, USER_ID, TABLE_ID, isSet);
        } catch (DbIsNullException e) {

        }
    }

    /**
     * Writes the flag as "1" or "0" in IS_SET and ignores a null database. As with the text
     * overload, a row replaced here loses its VALUE.
     */
    public static void insert(SQLiteDatabase database, String USER_ID, String TABLE_ID, boolean isSet) {
        if (database == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("ID", TABLE_ID);
        if (USER_ID != null) {
            values.put("USER_ID", USER_ID);
        }
        values.put("IS_SET", isSet ? "1" : "0");
        database.replace("RIGID_FIELDS", null, values);
    }

    public static boolean getBool(Context ctx, String USER_ID, String TABLE_ID) {
        try {
            SQLiteDatabase database = BrivoNexSQLiteHandler.getDatabase(ctx);
            return RFHandler.getBool(database, USER_ID, TABLE_ID);
        } catch (DbIsNullException e) {
            return false;
        }
    }

    /**
     * True only if IS_SET of the first matching row compares equal to "1" through
     * Utility.stringCompare. A null database gives false without any query.
     */
    public static boolean getBool(SQLiteDatabase database, String USER_ID, String TABLE_ID) {
        if (database == null) {
            return false;
        }
        String QUERY = "SELECT IS_SET FROM RIGID_FIELDS WHERE ID=?";
        String[] whereArgs;
        // A null USER_ID adds no user filter, so rows of any user match and the first row the
        // cursor yields wins.
        if (USER_ID != null) {
            QUERY += " AND USER_ID=?";
            whereArgs = new String[]{TABLE_ID, USER_ID};
        } else {
            whereArgs = new String[]{TABLE_ID};
        }
        Cursor cursor = database.rawQuery(QUERY, whereArgs);
        String isSetString = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        isSetString = cursor.getString(cursor.getColumnIndex("IS_SET"));
                    }
                }
            } catch (RuntimeException ignored) {

            }
        }
        // The close sits after the try, so the cursor is released even when reading threw a
        // RuntimeException that was ignored.
        if (cursor != null) {
            cursor.close();
        }
        return Utility.stringCompare(isSetString, "1");
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not an int, such as
     * "3000000000" written through the long insert overload.
     */
    public static int getInt(Context ctx, String USER_ID, String TABLE_ID, int defaultValue) {
        String intString = RFHandler.getString(ctx, USER_ID, TABLE_ID);
        if (!Utility.isSet(intString)) {
            return defaultValue;
        }
        return Integer.parseInt(intString);
    }

    public static String getString(Context ctx, String USER_ID, String TABLE_ID) {
        return RFHandler.getString(ctx, USER_ID, TABLE_ID, null);
    }

    /**
     * Returns defaultValue when the database is unavailable, no row matches, or the stored VALUE
     * fails Utility.isSet.
     */
    public static String getString(Context ctx, String USER_ID, String TABLE_ID, String defaultValue) {
        String value = null;
        String QUERY = "SELECT VALUE FROM RIGID_FIELDS WHERE ID=?";
        String[] whereArgs;
        // Here Utility.isSet decides whether to filter by user, whereas getBool and insert add the
        // filter whenever USER_ID is not null.
        if (Utility.isSet(USER_ID)) {
            QUERY += " AND USER_ID=?";
            whereArgs = new String[]{TABLE_ID, USER_ID};
        } else {
            whereArgs = new String[]{TABLE_ID};
        }
        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(ctx).rawQuery(QUERY, whereArgs);
        } catch (DbIsNullException e) {
            return defaultValue;
        }
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        value = cursor.getString(cursor.getColumnIndex("VALUE"));
                    }
                }
            } catch (RuntimeException ignored) {

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return Utility.isSet(value) ? value : defaultValue;
    }
}
