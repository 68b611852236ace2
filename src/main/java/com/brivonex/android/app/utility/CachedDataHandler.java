/*
 * Fills a screen from the local cached_data table first and then refreshes it over the network.
 * The boolean that showDataFromDb returns tells whether the screen already holds a stored answer,
 * and a handler built with that as shownFromCache uses it in both branches of its response
 * handler. httpGet and httpPost send the request through OkHttpHandler with a handler that
 * compares the answer to the stored row, writes it back, and forwards it or the error to the
 * callback.
 */
package com.brivonex.android.app.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.sqlite.BrivoNexSQLiteHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A page's data kept per user and url (table cached_data): showDataFromDb hands the kept answer to
 * the screen at once, and a request made through this handler keeps its answer for next time and
 * hands it over when it differs from what was shown. A failed request reaches the screen only when
 * nothing was shown from the cache.
 */
public class CachedDataHandler {
    private final String mUrl;
    private final CachedDataInterface mCallback;
    private final String mActivityName;
    private final String mEventType;
    private final Map<String, String> mEventInfo;
    /**
     * Decides both branches of the response handler: with it set, an answer equal to the stored
     * one is dropped and a failure is not reported.
     */
    private final boolean mShownFromCache;

    public CachedDataHandler(String url, CachedDataInterface callback, Context context, String activityName,
                             String eventType, Map<String, String> eventInfo, boolean shownFromCache) {
        mUrl = url;
        mCallback = callback;
        mActivityName = activityName;
        mEventType = eventType;
        mEventInfo = eventInfo;
        mShownFromCache = shownFromCache;
    }

    /** True when a kept answer was handed to callback. */
    public static boolean showDataFromDb(Context aContext, String url, CachedDataInterface callback) {
        // Null covers both no stored row and a database that could not be opened.
        String cached = getCached(aContext, url);
        if (cached == null) {
            return false;
        }
        try {
            // A stored string that no longer parses as JSON gives false, so the caller treats the
            // screen as empty.
            callback.onSuccess(new JSONObject(cached));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void httpGet(Context aContext, String url, Map<String, String> params) {
        // The answer is stored and compared under mUrl from the constructor; the url argument only
        // addresses the request.
        OkHttpHandler.httpGet(aContext, url, params, handler(aContext));
    }

    public void httpPost(Context aContext, String url, Map<String, String> params) {
        OkHttpHandler.httpPost(aContext, url, params, handler(aContext));
    }

    private CustomOkHttpResponseHandler handler(final Context aContext) {
        return new CustomOkHttpResponseHandler(aContext, mActivityName, mEventType, mEventInfo) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                String text = response.toString();
                // Both sides are JSONObject.toString output, so an identical answer matches
                // exactly and neither a write nor a callback happens.
                if (mShownFromCache && text.equals(getCached(aContext, mUrl))) {
                    return;
                }
                // Writing before the callback refreshes the row and its tstamp even when the text
                // is unchanged but nothing had been shown from the cache.
                putCached(aContext, mUrl, text);
                mCallback.onSuccess(response);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                // With cached data already on screen, the failure is swallowed and the cached view
                // stays as it is.
                if (!mShownFromCache) {
                    mCallback.onError(exception);
                }
            }
        };
    }

    private static String getCached(Context aContext, String url) {
        // Rows are per user, taken from Utility.getMyId, and only the first match is read;
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = BrivoNexSQLiteHandler.getDatabase(aContext).rawQuery(
                "SELECT response FROM cached_data WHERE user_id=? AND url=?", new String[]{Utility.getMyId(aContext), url})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (DbIsNullException e) {
            return null;
        }
    }

    private static void putCached(Context aContext, String url, String response) {
        ContentValues values = new ContentValues();
        values.put("user_id", Utility.getMyId(aContext));
        values.put("url", url);
        values.put("response", response);
        values.put("tstamp", String.valueOf(System.currentTimeMillis()));
        try {
            // CONFLICT_REPLACE removes a row that clashes with this one on a unique key and
            // inserts the new one, instead of failing the insert.
            BrivoNexSQLiteHandler.getDatabase(aContext).insertWithOnConflict("cached_data", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (DbIsNullException ignored) {
        }
    }
}
