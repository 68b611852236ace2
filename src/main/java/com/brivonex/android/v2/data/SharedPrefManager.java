package com.brivonex.android.v2.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivonex.android.app.BrivoNexApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;

/**
 * Key/value store of the v2 code on the default SharedPreferences, which SPHandler reads too. Keys ending
 * in "_PERSISTANT" live in a second file that clearAllData leaves alone (they survive a logout).
 */
public class SharedPrefManager {
    private static final String PERSISTENT_PREFS = "brivonex_v2_persistent_prefs";
    private static final String PERSISTENT_SUFFIX = "_PERSISTANT";
    private static final String CHAT_CONFIG_DATA = "CHAT_CONFIG_DATA";

    private final Context context;

    private SharedPrefManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharedPrefManager newInstance() {
        return new SharedPrefManager(BrivoNexApplication.getInstance());
    }

    private SharedPreferences prefs(String key) {
        return key != null && key.endsWith(PERSISTENT_SUFFIX)
                ? context.getSharedPreferences(PERSISTENT_PREFS, Context.MODE_PRIVATE)
                : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveString(String key, String value) {
        prefs(key).edit().putString(key, value).apply();
    }

    /** Null when nothing is stored under key. */
    public String getString(String key) {
        return prefs(key).getString(key, null);
    }

    public void saveInteger(String key, int value) {
        prefs(key).edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        prefs(key).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs(key).getBoolean(key, false);
    }

    public void clearString(String key) {
        prefs(key).edit().remove(key).apply();
    }

    /** Clears every key except the "_PERSISTANT" ones. */
    public void clearAllData() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
    }

    /** Stores the JSON array of group ids whose chat call tooltip was already shown. */
    public void saveChatConfigData(String json) {
        saveString(CHAT_CONFIG_DATA, json);
    }

    /** The stored group ids, or null when none were saved or the value is not a JSON array. */
    public HashSet<Integer> getChatConfigData() {
        String json = getString(CHAT_CONFIG_DATA);
        if (json == null) return null;
        try {
            JSONArray array = new JSONArray(json);
            HashSet<Integer> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) set.add(array.getInt(i));
            return set;
        } catch (JSONException e) {
            return null;
        }
    }
}
