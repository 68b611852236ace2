/*
 * Caches the current user's match records in the matches_cached_data table and manages how long
 * they live there. insertMatches stores each entry of a server response under the user's id and
 * the entry's user_id, with action "0". getProfileList reads the rows still at "0" back in
 * insertion order, and updateActionToTrue sets a row to "1" so later reads skip it. deleteMatchId,
 * deleteDataAfterCertainId and clearMatchesCache remove rows. Every method gets the database from
 * BrivoNexSQLiteHandler and stops quietly when that throws DbIsNullException.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesDbHandler {

	/**
	 * Returns without writing when no current user id is set or the response has no data array, so
	 * an empty response leaves the cache as it was.
	 */
	public static void insertMatches(Context context, JSONObject matchesResponse) {
		final String myId = Utility.getMyId(context);
		if (!Utility.isSet(myId)) {
			return;
		}

		final JSONArray data = matchesResponse.optJSONArray("data");
		if (data == null || data.length() == 0) {
			return;
		}

		final SQLiteDatabase brivoNexSQLiteDb;
		try {
			brivoNexSQLiteDb = BrivoNexSQLiteHandler.getDatabase(context);
		} catch (DbIsNullException e) {
			return;
		}

		// With INSERT OR IGNORE, a row that the table's constraints reject as a duplicate is kept
		// as it was, including its action value, rather than replaced.
		final SQLiteStatement stmt = brivoNexSQLiteDb
				.compileStatement("INSERT OR IGNORE INTO matches_cached_data (user_id,match_id,details,action) VALUES (?,?,?,?);");

		// All inserts run in one transaction and are committed together by
		// setTransactionSuccessful and endTransaction.
		brivoNexSQLiteDb.beginTransaction();
		for (int i = 0; i < data.length(); i++) {
			JSONObject matchObject = data.optJSONObject(i);
			String matchId = null;
			if (matchObject != null) {
				matchId = matchObject.optString("user_id");
			}
			// Skips entries that are not objects, have no user_id, or carry the current user's own
			// id; each kept object is stored whole as JSON text in details.
			if (!Utility.stringCompare(matchId, myId)
					&& (matchObject != null) && Utility.isSet(matchId)) {
				stmt.clearBindings();
				stmt.bindString(1, myId);
				stmt.bindString(2, matchId);
				stmt.bindString(3, matchObject.toString());
				// Action "0" marks a match as not yet acted on, which is the value getProfileList
				// filters for.
				stmt.bindString(4, "0");
				stmt.execute();
			}
		}
		brivoNexSQLiteDb.setTransactionSuccessful();
		brivoNexSQLiteDb.endTransaction();
		stmt.close();

	}

	/**
	 * Sets action to "1" on this user's row for matchId, which drops it from getProfileList
	 * results; a DbIsNullException is swallowed.
	 */
	public static void updateActionToTrue(Context context, String matchId) {

		String myId = Utility.getMyId(context);
		String strFilter = "user_id=? and match_id=?";
		String[] args = new String[] { myId, matchId };

		final ContentValues data = new ContentValues();
		try {
			data.put("action", "1");
			final SQLiteDatabase db = BrivoNexSQLiteHandler
					.getDatabase(context);
			db.update("matches_cached_data", data, strFilter, args);
		} catch (DbIsNullException e) {

		}
	}

	/**
	 * Rebuilds JSON objects from the details column of this user's rows with action "0", sorted by
	 * rowid so they come back in insertion order. Returns an empty array when no user id is set or
	 * the database is unavailable.
	 */
	public static JSONArray getProfileList(Context context) {
		JSONArray profileList = new JSONArray();

		String myId = Utility.getMyId(context);
		if (!Utility.isSet(myId)) {
			return profileList;
		}
		String strFilter = "user_id=? and action=?";
		String strSortOrder = "rowid asc";
		final String[] columns = new String[] { "details", "rowid", };
		final String[] args = new String[] { myId, "0" };

		final SQLiteDatabase db;
		Cursor cur = null;
		try {
			db = BrivoNexSQLiteHandler.getDatabase(context);
			cur = db.query("matches_cached_data", columns, strFilter, args,
					null, null, strSortOrder);
		} catch (DbIsNullException e) {
			return profileList;
		}

		if (cur != null) {
			JSONObject matchObject;

			while (cur.moveToNext()) {
				String details = cur.getString(cur
						.getColumnIndex("details"));
				try {
					// Rows whose details do not parse are logged and skipped. An object whose
					// user_id equals the current user is dropped, so the list never contains the
					// user.
					matchObject = new JSONObject(details);
					if (!Utility.stringCompare(
							matchObject.optString("user_id"),
							Utility.getMyId(context)))
						profileList.put(matchObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			cur.close();
		}
		return profileList;
	}

	public static void deleteMatchId(Context context, String matchId) {
		if (!Utility.isSet(matchId)) {
			return;
		}
		String strFilter = "user_id=? and match_id=?";
		String[] args = new String[] { Utility.getMyId(context), matchId };
		try {
			SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
			db.delete("matches_cached_data", strFilter, args);
		} catch (DbIsNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes all of the current user's cached rows. It then resets the last-call timestamp to 0
	 * and the call interval to 1800000, removes the stored matches response and sets the loader
	 * flag to false. If the database is unavailable, none of these resets happen.
	 */
	public static void clearMatchesCache(Context context) {
		String strFilter = "user_id=?";
		String[] args = new String[] { Utility.getMyId(context) };
		final SQLiteDatabase sqLiteDatabase;
		try {
			sqLiteDatabase = BrivoNexSQLiteHandler.getDatabase(context);
			sqLiteDatabase.delete("matches_cached_data", strFilter, args);
		} catch (DbIsNullException e) {
			return;
		}

		RFHandler.insert(context, Utility.getMyId(context),
				"RIGID_FIELD_LAST_MATCHES_CALL_TSTAMP", 0L);
		RFHandler.insert(context, Utility.getMyId(context),
				"RIGID_FIELD_MATCHES_CALL_INTERVAL",
				1800000);
		SPHandler.remove(context, "SHARED_KEY_MATCHES_RESPONSE");
		TMNitroHandler.setNitroLoader(context, false);
	}

	/**
	 * Finds the highest rowid whose match_id equals matchId and deletes every row with a greater
	 * rowid. Neither query filters on user_id. Example: rows 5, 6, 7 and 8, with matchId at rowid
	 * 6, leave rows 5 and 6.
	 */
	public static void deleteDataAfterCertainId(Context context, String matchId) {
		String[] columns = new String[] { "rowid" };
		String[] args = new String[] { matchId, };
		String orderBy = "rowid DESC";
		String limit = "1";
		Cursor cursor = null;
		try {
			final SQLiteDatabase db = BrivoNexSQLiteHandler
					.getDatabase(context);
			cursor = db.query("matches_cached_data", columns, "match_id=?",
					args, null, null, orderBy, limit);
		} catch (DbIsNullException e) {

		}
		int rowid = 0;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				rowid = cursor.getInt(cursor.getColumnIndex("rowid"));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		// Zero is the not-found marker: a missing or empty cursor leaves rowid at 0, and nothing
		// is deleted.
		if (rowid == 0) {
			return;
		}
		args = new String[] { rowid + "" };
		try {
			SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
			db.delete("matches_cached_data", "rowid > ?", args);
		} catch (DbIsNullException e) {

		}
	}

}
