package com.brivonex.android.v2.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.sqlite.BrivoNexSQLiteHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local database work of the v2 code, run off the main thread on one background thread.
 */
public class DatabaseManager {
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DatabaseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DatabaseManager newInstance(Context context) {
        return new DatabaseManager(context);
    }

    /** Runs task on the database thread; its result is not awaited. */
    public void saveBasicsDataAsync(Callable<Boolean> task) {
        executor.submit(task);
    }

    /** Deletes every row of every table of the app's SQLite database. */
    public boolean clearDatabase() {
        try {
            SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
            List<String> tables = new ArrayList<>();
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
                    new String[]{"table", "sqlite_%", "android_metadata"})) {
                while (c.moveToNext()) tables.add(c.getString(0));
            }
            db.beginTransaction();
            try {
                for (String table : tables) db.delete(table, null, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (DbIsNullException e) {
            return false;
        }
    }
}
