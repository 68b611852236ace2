/*
 * Stores one JSON details blob per user and date spot and rebuilds a CuratedDealsChatsModal from
 * it on read. Both methods return quietly, either without writing or with null, when an id is
 * unset or no database is available.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the date spot of each curated deal sent in a chat (its chat text, picture and address) in
 * the date_spots table, so deal messages can be drawn again later.
 */
public class DateSpotsDBHandler {

    public static void insertDateSpot(Context context, String myId, String dateSpotId,
                                      String message, String rectUri, String address) {
        if (!Utility.isSet(myId) || !Utility.isSet(dateSpotId)) {
            return;
        }
        JSONObject details = new JSONObject();
        try {
            // putOpt skips null values, so a missing part leaves its key out; getDateSpot's
            // optString(key, null) then returns null for it.
            details.putOpt("message", message);
            details.putOpt("image", rectUri);
            details.putOpt("address", address);
        } catch (JSONException ignored) {
        }
        ContentValues values = new ContentValues();
        values.put("user_id", myId);
        values.put("date_spot_id", dateSpotId);
        values.put("details", details.toString());
        try {
            // Under UNIQUE (user_id, date_spot_id), a second save for the same spot deletes the
            // old row and inserts this one, so the latest details win.
            BrivoNexSQLiteHandler.getDatabase(context).replace("date_spots", null, values);
        } catch (DbIsNullException ignored) {
        }
    }

    /**
     * The stored date spot as a deal without a message type; null when it is not stored.
     */
    public static CuratedDealsChatsModal getDateSpot(String myId, String dateSpotId, Context context) {
        if (!Utility.isSet(myId) || !Utility.isSet(dateSpotId)) {
            return null;
        }
        Cursor cursor;
        try {
            // A limit of 1 is enough because the unique key allows at most one row per user and
            // spot.
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("date_spots", null,
                    "user_id=? and date_spot_id=?", new String[]{myId, dateSpotId}, null, null, null, "1");
        } catch (DbIsNullException e) {
            return null;
        }
        CuratedDealsChatsModal dateSpot = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    // A NULL details column makes the JSONObject constructor throw. The catch
                    // below turns that into a null result, as it does for malformed JSON.
                    JSONObject details = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                    dateSpot = new CuratedDealsChatsModal(null,
                            cursor.getString(cursor.getColumnIndexOrThrow("deal_id")), dateSpotId,
                            details.optString("image", null), details.optString("message", null),
                            details.optString("address", null));
                } catch (JSONException | NullPointerException ignored) {
                }
            }
            cursor.close();
        }
        return dateSpot;
    }
}
