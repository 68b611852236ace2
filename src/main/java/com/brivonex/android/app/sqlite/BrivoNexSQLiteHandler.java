/*
 * Opens one SQLite file through a single lazily built helper and creates its tables from a fixed
 * list of definitions. Handlers call getDatabase, which turns every failed open into
 * DbIsNullException, so callers catch one checked exception. Creation and upgrade share one loop
 * of CREATE TABLE IF NOT EXISTS, so running it again only adds tables that are absent.
 */
package com.brivonex.android.app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivonex.android.Exception.DbIsNullException;

/**
 * The app's legacy SQLite database: creates every table the app.sqlite handlers use and hands out
 * one shared writable connection.
 */
public class BrivoNexSQLiteHandler extends SQLiteOpenHelper {
    private static final String DB_NAME = "brivonex.db";
    /**
     * Raising this makes the framework call onUpgrade on existing files; onCreate runs only when
     * the file does not exist yet.
     */
    private static final int DB_VERSION = 1;
    private static BrivoNexSQLiteHandler instance;

    /**
     * Each entry is a table name and its column list. The UNIQUE clauses make replace and INSERT
     * OR IGNORE overwrite or skip a row with the same key; for example, a second date_spots row
     * with the same user_id and date_spot_id replaces the first.
     */
    private static final String[] TABLES = {
            "RIGID_FIELDS (ID TEXT NOT NULL, USER_ID TEXT NOT NULL DEFAULT '', VALUE TEXT, IS_SET TEXT, UNIQUE (ID, USER_ID))",
            "messages (user_id TEXT, match_id TEXT, message_id TEXT, tstamp TEXT, fetch_source TEXT, message_type TEXT,"
                    + " message_state TEXT, message_text TEXT, quiz_id TEXT, deal_id TEXT, datespot_id TEXT, msg_json TEXT,"
                    + " UNIQUE (user_id, match_id, message_id))",
            "message_meta_data (user_id TEXT, match_id TEXT, fname TEXT, profile_pic TEXT, is_miss_tm TEXT,"
                    + " last_seen_receiver_tstamp TEXT, last_fetched_id TEXT, profile_url TEXT, last_fetched_tstamp TEXT,"
                    + " last_updated_tstamp TEXT, last_chat_read_sent_tstamp TEXT, age TEXT, message_link TEXT,"
                    + " is_spark_received TEXT, is_mutual_spark TEXT, is_select_match TEXT, clear_chat_tstamp TEXT,"
                    + " doodle_url TEXT, cd_clickable TEXT, user_last_quiz_action_time TEXT, match_last_quiz_action_time TEXT,"
                    + " UNIQUE (user_id, match_id))",
            "conversation_list (user_id TEXT, match_id TEXT, tstamp TEXT, sort_tstamp TEXT, last_message_type TEXT,"
                    + " last_message_state TEXT, last_message_text TEXT, UNIQUE (user_id, match_id))",
            "matches_cached_data (user_id TEXT, match_id TEXT, details TEXT, action TEXT, UNIQUE (user_id, match_id))",
            "cached_data (user_id TEXT, url TEXT, response TEXT, tstamp TEXT, UNIQUE (user_id, url))",
            "quizzes (id INTEGER PRIMARY KEY, name TEXT, image_url TEXT, banner_url TEXT, updated_in_version TEXT)",
            "quizStatus (user_id TEXT, match_id TEXT, quiz_id TEXT, status TEXT, showAnimation TEXT, showFlare TEXT,"
                    + " UNIQUE (user_id, match_id, quiz_id))",
            "stickers (id INTEGER PRIMARY KEY, gallery_id INTEGER, type TEXT, last_used TEXT)",
            "sparks_data (user_id TEXT, match_id TEXT, message_id TEXT, message TEXT, tstamp TEXT, sort_tstamp TEXT,"
                    + " start_time TEXT, expire_time TEXT, designation TEXT, city TEXT, spark_type TEXT, is_mutual_spark TEXT,"
                    + " images TEXT, hash TEXT, msg_list TEXT, UNIQUE (user_id, match_id))",
            "purchases (user_id TEXT, sku TEXT, developer_payload TEXT, payment_mode TEXT, payment_for TEXT,"
                    + " purchase_state TEXT, purchase_tstamp TEXT, order_id TEXT, token TEXT)",
            "ratings (user_id TEXT, stream_id TEXT, broadcaster_id TEXT, rate TEXT, rate_hash TEXT, status TEXT)",
            "vouchers (user_id TEXT, voucher_code TEXT, campaign TEXT, expiry TEXT, friendly_text TEXT,"
                    + " UNIQUE (user_id, voucher_code))",
            "date_spots (user_id TEXT, date_spot_id TEXT, deal_id TEXT, details TEXT, UNIQUE (user_id, date_spot_id))",
            "edit_pref_basic_data (url TEXT PRIMARY KEY, response TEXT)",
            "ga_queue (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT)"
    };

    private BrivoNexSQLiteHandler(Context context) {
        // The application context is kept, so the process-wide singleton does not hold an Activity
        // passed to getInstance.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads cannot each build a helper; the context of the first call
     * is the one kept.
     */
    public static synchronized BrivoNexSQLiteHandler getInstance(Context context) {
        if (instance == null) instance = new BrivoNexSQLiteHandler(context);
        return instance;
    }

    /** The shared writable database; DbIsNullException when it cannot be opened. */
    public static SQLiteDatabase getDatabase(Context context) throws DbIsNullException {
        if (context == null) throw new DbIsNullException();
        try {
            // The first call opens or creates the file and runs onCreate or onUpgrade, so a schema
            // error surfaces as the SQLiteException caught below.
            SQLiteDatabase db = getInstance(context).getWritableDatabase();
            if (db == null) throw new DbIsNullException();
            return db;
        } catch (SQLiteException e) {
            throw new DbIsNullException();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade reuse this loop without failing on tables already present.
        for (String table : TABLES) db.execSQL("CREATE TABLE IF NOT EXISTS " + table + ";");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tables missing from an older file are added; an existing table keeps its old
        // columns.
        onCreate(db);
    }

    /** Fills conversation_list from the latest stored message of each conversation. */
    public void migrateToConversationListTable(SQLiteDatabase db) {
        // Per user and match, this keeps the rows whose tstamp equals the largest one (compared as
        // text) and copies that value into sort_tstamp as well. If two messages share that tstamp,
        // UNIQUE (user_id, match_id) keeps the first row inserted and IGNORE drops the other. A
        // conversation already in the table is left unchanged.
        db.execSQL("INSERT OR IGNORE INTO conversation_list (user_id, match_id, tstamp, sort_tstamp, last_message_type,"
                + " last_message_state, last_message_text) SELECT m.user_id, m.match_id, m.tstamp, m.tstamp, m.message_type,"
                + " m.message_state, m.message_text FROM messages m WHERE m.tstamp = (SELECT max(tstamp) FROM messages"
                + " WHERE user_id = m.user_id AND match_id = m.match_id)");
    }
}
