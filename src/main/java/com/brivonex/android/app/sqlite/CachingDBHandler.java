package com.brivonex.android.app.sqlite;

import android.content.Context;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.utility.Utility;

/**
 * <h>CachingDBHandler class</h>
 * <p>
 * This class handles the data operations that shall delete data from the DB for the cached data.
 *
 * @see BrivoNexSQLiteHandler - helper file used by this class to get the DB and perform
 * subsequent operations.
 */
public class CachingDBHandler {

    /**
     * <p>
     * This method deletes the user data from the 'cached_data' table for the
     * given user_id and for the given url.
     *
     * @param ctx     - Application Context to get the DB
     * @param url     - url for which the data should be deleted from the table
     * @param user_id - User_id for which the data should be deleted from the table
     */
    public static void deleteURL(Context ctx, String url, String user_id) {
        // Returns without touching the table unless both url and user_id are set.
        if (!(Utility.isSet(url) && Utility.isSet(user_id))) {
            return;
        }
        // Placeholders bind url and user_id as arguments instead of splicing them into the SQL.
        String where = "url=? and user_id=?";
        String[] whereArgs = new String[]{url, user_id};
        try {
            // A missing database counts as nothing to delete, because the exception is swallowed.
            BrivoNexSQLiteHandler.getDatabase(ctx).delete("cached_data", where, whereArgs);
        } catch (DbIsNullException e) {

        }
    }


    /**
     * <p>
     * This method deletes all the data from the 'cached_data' table for the
     * current logged in user.
     *
     * @param aContext - Application COntext
     */
    public static void clearAllData(Context aContext) {
        // Deletes only the current user's rows; other users' cached rows remain.
        String[] params = new String[]{Utility.getMyId(aContext)};
        try {
            BrivoNexSQLiteHandler.getDatabase(aContext).delete("cached_data", "user_id=?", params);
        } catch (DbIsNullException e) {

        }
    }

    /**
     * The "hash" of the answer kept in 'cached_data' for url and user_id (sent back so the server
     * can skip unchanged data), or null when nothing is kept.
     */
    public static String getHashValue(Context ctx, String url, String user_id) {
        try (android.database.Cursor cursor = BrivoNexSQLiteHandler.getDatabase(ctx).rawQuery(
                "SELECT response FROM cached_data WHERE user_id=? AND url=?", new String[]{user_id, url})) {
            return cursor.moveToFirst() ? new org.json.JSONObject(cursor.getString(0)).optString("hash", null) : null;
        } catch (DbIsNullException | org.json.JSONException e) {
            return null;
        }
    }
}
