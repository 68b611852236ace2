package com.brivonex.android.app.sqlite;

import android.content.Context;
import android.database.Cursor;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.modal.GaEventModal;

import java.util.ArrayList;

/**
 * Queue of analytics events waiting to be sent (table ga_queue, oldest first).
 */
public class GaQueueDBHandler {

    /** Up to limit queued events, oldest first; empty when there are none or no database. */
    public static ArrayList<GaEventModal> getItems(Context context, int limit) {
        ArrayList<GaEventModal> items = new ArrayList<>();
        try (Cursor cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
                "SELECT event FROM ga_queue ORDER BY id LIMIT ?", new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) items.add(new GaEventModal(cursor.getString(0)));
        } catch (DbIsNullException ignored) {
        }
        return items;
    }

    /** Removes the limit oldest events; false when the database is not available. */
    public static boolean deleteItems(Context context, int limit) {
        try {
            BrivoNexSQLiteHandler.getDatabase(context).execSQL(
                    "DELETE FROM ga_queue WHERE id IN (SELECT id FROM ga_queue ORDER BY id LIMIT ?)",
                    new Object[]{limit});
            return true;
        } catch (DbIsNullException e) {
            return false;
        }
    }
}
