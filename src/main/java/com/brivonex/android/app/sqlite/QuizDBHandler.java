/*
 * Reads and writes two tables. quizzes holds each quiz's name, image URLs and the version it was
 * updated in. quizStatus holds, for a user pair and a quiz, a status string plus showFlare and
 * showAnimation flags that are read as true when they hold the text "1". The batch writers insert
 * rows with INSERT OR IGNORE inside a transaction, then run an UPDATE over the same keys, so new
 * rows are created and existing rows are overwritten. Readers return null, "", "NONE", false, 0 or
 * an empty collection when the database handler throws DbIsNullException or no row matches.
 */
package com.brivonex.android.app.sqlite;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.modal.QuizData;
import com.brivonex.android.app.modal.QuizImage;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public class QuizDBHandler {

    /**
     * Looks up one quiz by id and wraps its banner and image URLs in a QuizImage. Returns null if
     * the database is unavailable or no row has that id. The limit of 1 means the loop runs at
     * most once.
     */
    public static QuizImage getQuizImageUrl(Context context, int quiz_id) {
        QuizImage quizImage = null;
        Cursor cur = null;
        final String strFilter = "id=?";
        final String[] args = new String[]{quiz_id + ""};
        final String[] columns = new String[]{"banner_url", "image_url"};
        String limit = "1";
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
            cur = db.query("quizzes", columns, strFilter, args, null, null, null, limit);
        } catch (DbIsNullException e) {
            return null;
        }
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String imageUrl = cur.getString(cur.getColumnIndex("image_url"));
                String bannerUrl = cur.getString(cur.getColumnIndex("banner_url"));
                quizImage = new QuizImage(bannerUrl, imageUrl);
            }
        }
        if (cur != null) {
            cur.close();
        }

        return quizImage;
    }

    /**
     * Same lookup as getQuizImageUrl but for the name column; returns an empty string when the
     * quiz is absent or the database is unavailable.
     */
    public static String getQuizName(Context context, int quiz_id) {
        String quizName = "";
        Cursor cur = null;
        final String strFilter = "id=?";
        final String[] args = new String[]{quiz_id + ""};
        final String[] columns = new String[]{"name"};
        String limit = "1";
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
            cur = db.query("quizzes", columns, strFilter, args, null, null, null, limit);
        } catch (DbIsNullException e) {
            return "";
        }
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                quizName = cur.getString(cur.getColumnIndex("name"));
            }
        }
        if (cur != null) {
            cur.close();
        }

        return quizName;
    }


    /**
     * The arguments are crossed over: user_id_cal fills the user_id column and user_id fills
     * match_id. Example: isPlayedByMatch(ctx, "A", "B", 3) queries user_id=B, match_id=A for quiz
     * 3.
     */
    public static boolean isPlayedByMatch(Context context, String user_id, String user_id_cal, int quiz_id) {
        boolean isQuizPlayedByField = false;
        Cursor cur = null;
        final String strFilter = "quiz_id=? and user_id=? and match_id=?";
        final String[] args = new String[]{quiz_id + "", user_id_cal, user_id};
        final String[] columns = new String[]{"status"};
        String limit = "1";
        String status = null;
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
            cur = db.query("quizStatus", columns, strFilter, args, null, null, null, limit);
        } catch (DbIsNullException e) {
            return false;
        }
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                status = cur.getString(cur.getColumnIndex("status"));
            }
        }
        if (cur != null) {
            cur.close();
        }
        // True only for MATCH or BOTH, compared case-insensitively; a missing row leaves status
        // null and gives false, as does any other value.
        if (status != null && (status.equalsIgnoreCase("MATCH") || status.equalsIgnoreCase("BOTH"))) {
            isQuizPlayedByField = true;
        }

        return isQuizPlayedByField;
    }

    /**
     * Rejects quizzes with no name, a non-positive id or a non-positive updated_in_version.
     * replace() issues INSERT OR REPLACE, so a row that clashes on a unique constraint is replaced
     * rather than kept.
     */
    public static void insertQuiz(QuizData quizdata,
                                  Context context) {
        if (!Utility.isSet(quizdata.getName()) || quizdata.getId() <= 0
                || quizdata.getUpdatedInVersion() <= 0) {
            return;
        }

        final ContentValues values = new ContentValues();
        values.put("id", quizdata.getId());
        values.put("name", quizdata.getName());
        values.put("updated_in_version",
                quizdata.getUpdatedInVersion());
        values.put("image_url", quizdata.getImageUrl());
        values.put("banner_url", quizdata.getBannerUrl());
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            db.replace("quizzes", null, values);
        } catch (DbIsNullException e) {

        }
    }

    /**
     * Returns the largest quiz id, or 0 when the database is unavailable. An aggregate query
     * always yields one row, so the count check passes even on an empty table.
     */
    public static int returnMaxId(Context context) {
        Cursor cursor = null;
        int maxId = 0;
        final String strQuery = "SELECT  MAX(id) as maxId FROM quizzes";
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            cursor = db.rawQuery(strQuery, null);
        } catch (DbIsNullException e) {
            return 0;
        }
        if (cursor != null && cursor.getCount() > 0) {
            // Checking the alias first means getColumnIndex never returns -1 at the read below.
            if (cursor.getColumnIndex("maxId") != -1) {
                cursor.moveToFirst();
                maxId = cursor.getInt(cursor.getColumnIndex("maxId"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return maxId;
    }

    /**
     * Sets showAnimation to "0" on every quiz row for this user pair, not on a single quiz.
     */
    public static void updateShowAnimationFalse(String user_id, String match_id, Context context) {

        String strFilter = "user_id=? and match_id=? ";
        final String[] args = new String[]{user_id, match_id};
        final ContentValues values = new ContentValues();
        values.put("showAnimation", "0");
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
            db.update("quizStatus", values, strFilter, args);
        } catch (DbIsNullException ignored) {
        }
    }


    /**
     * Lists only quizzes whose updated_in_version equals the version saved under
     * APP_QUIZ_VERSION_PERSISTANT, so rows from other versions are left out. The projection is
     * null so every column is selected, and each row goes to QuizData's cursor constructor.
     */
    public static ArrayList<QuizData> createQuizList(Activity context) {
        ArrayList<QuizData> quizList = new ArrayList<>();
        Cursor cur = null;
        int latestVersion = SPHandler.getInt(context, "APP_QUIZ_VERSION_PERSISTANT");
        final String strFilter = "updated_in_version=?";
        final String[] args = new String[]{latestVersion + ""};
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            cur = db.query("quizzes", null, strFilter, args,
                    null, null, null);
        } catch (DbIsNullException e) {
            return quizList;
        }
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                QuizData quizdata = new QuizData(cur);
                quizList.add(quizdata);
            }
        }
        if (cur != null)
            cur.close();

        return quizList;
    }

    /**
     * Writes each quizId to status entry for the pair. Rows the table's constraints accept are
     * inserted, and updateStatusMap then sets status on all listed quizzes, so rows ignored as
     * duplicates get the new status too. A null map or null id aborts before any write.
     */
    public static void insertStatusMap(Context context,
                                       String user_id, String match_id,
                                       LinkedHashMap<Integer, String> map) {
        if (map == null || user_id == null || match_id == null) {
            return;
        }
        final SQLiteDatabase db;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(context);
        } catch (DbIsNullException e) {
            return;
        }
        final SQLiteStatement stmt = db
                .compileStatement("INSERT OR IGNORE INTO quizStatus (user_id,match_id,quiz_id,status) VALUES (?,?,?,?);");

        db.beginTransaction();

        for (Integer quizId : map.keySet()) {
            stmt.clearBindings();
            stmt.bindString(1, user_id);
            stmt.bindString(2, match_id);
            stmt.bindLong(3, quizId);
            // Each value must be non-null, because bindString rejects null.
            stmt.bindString(4, map.get(quizId));
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        stmt.close();
        updateStatusMap(context, user_id, match_id, map);
    }

    /**
     * Runs one UPDATE per entry in a single transaction; it changes only status and leaves
     * showFlare and showAnimation as they were.
     */
    private static void updateStatusMap(Context context,
                                        String user_id, String match_id,
                                        LinkedHashMap<Integer, String> map) {
        if (map == null) {
            return;
        }
        final SQLiteDatabase db;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(context);
        } catch (DbIsNullException e) {
            return;
        }

        final SQLiteStatement stmt = db.compileStatement("UPDATE quizStatus SET status= ? where user_id=? and match_id=? and quiz_id =?;");
        db.beginTransaction();

        for (Integer quizId : map.keySet()) {
            stmt.clearBindings();
            stmt.bindString(1, map.get(quizId));
            stmt.bindString(2, user_id);
            stmt.bindString(3, match_id);
            stmt.bindLong(4, quizId);
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        stmt.close();
    }


    /**
     * Returns "NONE" when no row exists or the database is unavailable. If several rows match, the
     * last one read wins.
     */
    public static String getQuizStatus(Context context, String user_id, String match_id, int quizId) {

        String strFilter = "user_id=? and match_id=? and quiz_id=?";
        final String[] args = new String[]{user_id, match_id, quizId + ""};
        final String[] columns = new String[]{"status"};
        Cursor cur = null;
        String status = "NONE";
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            cur = db.query("quizStatus", columns, strFilter, args,
                    null, null, null);
        } catch (DbIsNullException e) {
            return "NONE";
        }
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                status = cur.getString(cur.getColumnIndex("status"));
            }
        }
        if (cur != null) {
            cur.close();
        }

        return status;
    }

    /**
     * Inserts one status row after checking that both ids and the status are set. It does not
     * change an existing row, and db.insert reports a constraint clash by returning -1 rather than
     * throwing.
     */
    public static void updateQuizStatus(Context context, String user_id, String match_id, int quizId, String status) {
        if (!Utility.isSet(user_id) || !Utility.isSet(match_id) || !Utility.isSet(status)) {
            return;
        }
        final ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("match_id", match_id);
        values.put("status", status);
        values.put("quiz_id", quizId);

        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            db.insert("quizStatus", null, values);
        } catch (DbIsNullException e) {
            return;
        }
    }

    /**
     * Builds a quizId to status map for the pair in cursor order. When the caller passes
     * showFlareMap and showAnimationMap, it also fills them, with true where the column text
     * equals "1" ignoring case. Returns an empty map when either id is unset or the database is
     * unavailable.
     */
    public static LinkedHashMap<Integer, String> createStatusMap(Context context, String user_id,
                                                                 String match_id, HashMap<Integer, Boolean> showFlareMap,
                                                                 HashMap<Integer, Boolean> showAnimationMap) {
        LinkedHashMap<Integer, String> statusMap = new LinkedHashMap<>();
        if (Utility.isSet(user_id) && Utility.isSet(match_id)) {

            Cursor cur = null;
            String strFilter = "user_id=? and match_id=?";
            final String[] args = new String[]{user_id, match_id};
            final String[] columns = new String[]{"quiz_id",
                    "status", "showFlare", "showAnimation"};
            try {
                final SQLiteDatabase db = BrivoNexSQLiteHandler
                        .getDatabase(context);
                cur = db.query("quizStatus", columns, strFilter, args,
                        null, null, null);
            } catch (DbIsNullException e) {
                return statusMap;
            }
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    int quizId = cur.getInt(cur.getColumnIndex("quiz_id"));
                    statusMap.put(quizId, cur.getString(cur.getColumnIndex("status")));
                    if (showFlareMap != null) {
                        showFlareMap.put(quizId, cur.getString(cur.getColumnIndex("showFlare")).equalsIgnoreCase("1"));

                    }
                    if (showAnimationMap != null) {
                        showAnimationMap.put(quizId, cur.getString(cur.getColumnIndex("showAnimation")).equalsIgnoreCase("1"));
                    }
                }
            }
            if (cur != null) {
                cur.close();
            }
        }


        return statusMap;
    }

    /**
     * Reads the first matching row's showFlare and returns true only for the exact text "1"; a
     * missing row or an unavailable database gives false.
     */
    public static boolean returnShowFlareStatus(String mUserId, String mMatchId, int quiz_id, Context mcontext) {
        final String[] columns = new String[]{
                "showFlare",
        };
        final String strFilter = "user_id=? and match_id=? and quiz_id=?";
        final String[] args = new String[]{mUserId, mMatchId, quiz_id + ""};
        Cursor cur = null;
        boolean status = false;
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(mcontext);
            cur = db.query("quizStatus", columns, strFilter,
                    args, null, null, null);
        } catch (DbIsNullException e) {
            return false;
        }
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            status = cur.getString(cur.getColumnIndex("showFlare")).equals("1");
        }
        if (cur != null) {
            cur.close();
        }

        return status;
    }

    /**
     * Marks showAnimation "1" for each quiz id in the array for this pair. New rows are inserted
     * with only that flag, then updateAnimationAttribute sets the flag on every listed quiz so
     * that rows which already existed change too. Nothing is written for an empty array or when
     * either id is unset.
     */
    public static void insertAnimationStatus(Context context, String my_id, String other_user_id, JSONArray playQuizAnimationArray) {
        if (playQuizAnimationArray == null || playQuizAnimationArray.length() == 0) {
            return;
        }
        final SQLiteDatabase db;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(context);
        } catch (DbIsNullException e) {
            return;
        }

        if (Utility.isSet(my_id) && Utility.isSet(other_user_id)) {
            final SQLiteStatement stmt = db.compileStatement("INSERT OR IGNORE INTO quizStatus (user_id,match_id,quiz_id,showAnimation) VALUES (?,?,?,?);");
            db.beginTransaction();

            for (int i = 0; i < playQuizAnimationArray.length(); i++) {
                stmt.clearBindings();
                stmt.bindString(1, my_id);
                stmt.bindString(2, other_user_id);
                // optInt returns 0 for an entry that is not a number, so such an entry is written
                // as quiz id 0.
                stmt.bindLong(3, playQuizAnimationArray.optInt(i));
                stmt.bindString(4, "1");
                stmt.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            stmt.close();
            updateAnimationAttribute(my_id, other_user_id, playQuizAnimationArray, context);
        }

    }


    /**
     * Builds the IN list by wrapping each id in double quotes and joining them with commas.
     * Example: [4, 9, 12] gives quiz_id IN ("4","9","12"). The three ? placeholders are bound to
     * "1", user_id and match_id in that order.
     */
    private static void updateAnimationAttribute(String user_id, String match_id, JSONArray playQuizAnimationArray, Context context) {
        if (playQuizAnimationArray == null || playQuizAnimationArray.length() == 0) {
            return;
        }
        String quizIds = "\"" + playQuizAnimationArray.optInt(0);
        for (int i = 1; i < playQuizAnimationArray.length(); i++) {
            quizIds += ("\",\"" + playQuizAnimationArray.optInt(i));
        }
        quizIds += "\"";

        String update_SQL = "UPDATE quizStatus SET showAnimation = ? where user_id=? and match_id=? and quiz_id IN ("
                + quizIds + ");";
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            db.execSQL(update_SQL, new String[]{"1", user_id, match_id});
        } catch (DbIsNullException e) {

        }

    }


    /**
     * Works like insertAnimationStatus but for flares: new rows get showFlare "1" and status
     * "BOTH". updateFlareAttribute then sets both fields on every listed quiz, so existing rows
     * change too.
     */
    public static void insertFlareStatus(Context context,
                                         String user_id, String match_id, JSONArray playQuizFlareArray) {
        if (playQuizFlareArray == null || playQuizFlareArray.length() == 0) {
            return;
        }
        final SQLiteDatabase db;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(context);
        } catch (DbIsNullException e) {
            return;
        }

        if (Utility.isSet(user_id) && Utility.isSet(match_id)) {
            final SQLiteStatement stmt = db.compileStatement("INSERT OR IGNORE INTO quizStatus (user_id,match_id,quiz_id,showFlare, status) VALUES (?,?,?,?,?);");
            db.beginTransaction();

            for (int i = 0; i < playQuizFlareArray.length(); i++) {
                stmt.clearBindings();
                stmt.bindString(1, user_id);
                stmt.bindString(2, match_id);
                stmt.bindLong(3, playQuizFlareArray.optInt(i));
                stmt.bindString(4, "1");
                stmt.bindString(5, "BOTH");
                stmt.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            stmt.close();
            updateFlareAttribute(user_id, match_id, playQuizFlareArray, context);
        }
    }


    private static void updateFlareAttribute(String user_id, String match_id, JSONArray playQuizFlareArray, Context context) {
        if (playQuizFlareArray == null || playQuizFlareArray.length() == 0) {
            return;
        }
        // Builds the same quoted, comma-joined IN list as updateAnimationAttribute; the four
        // placeholders get "1", "BOTH", user_id and match_id.
        String quizIds = "\"" + playQuizFlareArray.optInt(0);
        for (int i = 1; i < playQuizFlareArray.length(); i++) {
            quizIds += ("\",\"" + playQuizFlareArray.optInt(i));
        }
        quizIds += "\"";

        String update_SQL = "UPDATE quizStatus SET showFlare = ?,status = ? where user_id=? and match_id=? and quiz_id IN ("
                + quizIds + ");";
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            db.execSQL(update_SQL, new String[]{"1", "BOTH", user_id, match_id});
        } catch (DbIsNullException ignored) {
        }
    }

    /**
     * Sets showFlare on the one row for this pair and quiz. The other writers store the text "1",
     * but this one puts a Boolean into ContentValues; returnShowFlareStatus reads the column back
     * and treats only "1" as true.
     */
    public static void updateFlare(Context context, String mUserId, String mMatchId, int mQuizId, boolean show_flare) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("showFlare", show_flare);
        final String[] args = new String[]{mUserId, mMatchId, mQuizId + ""};
        try {
            final SQLiteDatabase db = BrivoNexSQLiteHandler
                    .getDatabase(context);
            db.update("quizStatus", contentValues,
                    "user_id =? and match_id=? and quiz_id =?", args);
        } catch (DbIsNullException ignored) {
        }

    }

}
