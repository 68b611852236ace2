package com.brivonex.android.app.utility;

import android.app.Activity;

import com.brivonex.android.app.json.ConstantsUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * Hashtag suggestions for typed text, from the server's hashtag search. Blocking: call it off the
 * main thread.
 */
public class HashtagHandler {
    private final Activity mActivity;

    public HashtagHandler(Activity activity) {
        mActivity = activity;
    }

    /** The suggested hashtags; null when the search failed. */
    public JSONArray getHashtags(String input) {
        Map<String, String> params = new HashMap<>();
        params.put("search_text", input);
        String response = OkHttpHandler.httpGetSynchronous(mActivity, ConstantsUrls.get_hashtag_url(), params);
        if (!Utility.isSet(response)) {
            return null;
        }
        try {
            Object json = new JSONTokener(response).nextValue();
            return json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("hashtags");
        } catch (JSONException | ClassCastException e) {
            return null;
        }
    }
}
