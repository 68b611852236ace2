/*
 * Static helpers over the app's default SharedPreferences, keyed by plain strings. Each getter
 * opens the default preferences for the given Context and reads with a fallback, and each setter
 * opens an editor and applies one change. setString also deletes: a value it rejects removes the
 * key. The JSON array helpers store an array as its text through setString and parse that text
 * back on read, so they share the same keys and the same removal rule.
 */
package com.brivonex.android.app.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("CommitPrefEdits")
public class SPHandler {


    public static String getString(Context aContext, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
        // Returns null, not an empty string, when the key is absent, and getJsonArray relies on
        // that to report nothing stored.
        return prefs.getString(key, null);
    }

    public static boolean getBool(Context aContext, String key) {
        return getBool(aContext, key, Boolean.FALSE);
    }

    public static boolean getBool(Context aContext, String key,
                                  Boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
        // A missing key gives defaultValue, and getBool(context, key) passes false. A key stored
        // with another type makes getBoolean throw ClassCastException.
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean isExists(Context aContext, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
        return prefs.contains(key);
    }

    public static void setBool(Context aContext, String key,
                               Boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(aContext).edit()
                .putBoolean(key, value).apply();
    }

    public static void setString(Context aContext, String key,
                                 String value) {
        // A value that Utility.isSet rejects is not stored and the key is removed instead, so a
        // later getString returns null rather than the old value.
        if (Utility.isSet(value)) {
            PreferenceManager.getDefaultSharedPreferences(aContext).edit()
                    .putString(key, value).apply();
        } else {
            remove(aContext, key);
        }
    }

    public static void setInt(Context aContext, String key,
                              int value) {
        try {
            PreferenceManager.getDefaultSharedPreferences(aContext).edit()
                    .putInt(key, value).apply();
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * A key that is missing reads as 0.
     */
    public static int getInt(Context aContext, String key) {
        return getInt(aContext, key, 0);
    }

    public static int getInt(Context aContext, String key, int defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
        return prefs.getInt(key, defValue);
    }

    /**
     * Stored as the array's JSON text, so the entries come back in the same order.
     */
    public static void setArrayListWithPreservingOrder(Context aContext, String key, JSONArray value) {
        // Goes through setString, so it follows the same removal rule.
        setString(aContext, key, value.toString());
    }

    /**
     * Null when nothing is stored under key.
     */
    public static JSONArray getJsonArray(Context aContext, String key) throws JSONException {
        String value = getString(aContext, key);
        // Stored text that is not a JSON array makes the constructor throw JSONException, which
        // the caller has to handle.
        return value == null ? null : new JSONArray(value);
    }

    public static void remove(Context aContext, String key) {
        PreferenceManager.getDefaultSharedPreferences(aContext).edit()
                .remove(key).apply();
    }
}
