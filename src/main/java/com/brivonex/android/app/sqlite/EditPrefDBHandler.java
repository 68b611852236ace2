package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.json.EditPartnerPrefBasicDataResponseParser;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the option lists of the profile and partner preference screens (countries, states,
 * cities, popular cities, incomes, degrees). The server gives them under a versioned "basics data"
 * url; only the lists of the latest url are kept, in the edit_pref_basic_data table.
 */
public class EditPrefDBHandler {

    /**
     * The url to fetch when its lists are not stored yet; null when they are (or no url is given).
     */
    public static String checkBasicDataExists(String url, Context context) {
        if (!Utility.isSet(url)) {
            return null;
        }
        return getStoredResponse(context, url) == null ? url : null;
    }

    /** Replaces the stored lists with those of the given url. */
    public static void insertBasicDataInDB(JSONObject response, String url, Context context) {
        if (response == null || !Utility.isSet(url)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("response", response.toString());
        try {
            SQLiteDatabase db = BrivoNexSQLiteHandler.getDatabase(context);
            db.beginTransaction();
            try {
                db.delete("edit_pref_basic_data", null, null);
                db.insert("edit_pref_basic_data", null, values);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (DbIsNullException ignored) {
        }
    }

    /**
     * One stored list: "EDIT_PREF_COUNTRY", "EDIT_PREF_STATE", "EDIT_PREF_CITY",
     * "EDIT_PREF_POPULAR_CITIES", "EDIT_PREF_INCOME" or "EDIT_PREF_DEGREE". listType tells the
     * parser which id the entries' "key" is. Null when nothing is stored.
     */
    public static ArrayList<EditPrefBasicDataModal> getBasicDataFromDB(String listName, Context context,
                                                                       int listType) {
        String stored = getStoredResponse(context, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray list = new JSONObject(stored).optJSONArray(jsonKey(listName));
            return list == null ? null
                    : EditPartnerPrefBasicDataResponseParser.getEditPrefBasicDataList(list.toString(), listType);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String jsonKey(String listName) {
        switch (listName) {
            case "EDIT_PREF_COUNTRY":
                return "countries";
            case "EDIT_PREF_STATE":
                return "states";
            case "EDIT_PREF_CITY":
                return "cities";
            case "EDIT_PREF_POPULAR_CITIES":
                return "popular_cities";
            case "EDIT_PREF_INCOME":
                return "income";
            default:
                return "highest_degree";
        }
    }

    /** The stored response of the url, or of whichever url is stored when url is null. */
    private static String getStoredResponse(Context context, String url) {
        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("edit_pref_basic_data",
                    new String[]{"response"}, url == null ? null : "url=?",
                    url == null ? null : new String[]{url}, null, null, null, "1");
        } catch (DbIsNullException e) {
            return null;
        }
        String response = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                response = cursor.getString(0);
            }
            cursor.close();
        }
        return response;
    }
}
