package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.StaticData;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Words the app refuses in profile texts. The list comes with the hashtag data and is kept on the
 * device; until it has arrived once, the list is empty.
 */
public class BadWordsHandler {
    private static final String KEY = "BAD_WORDS_LIST_PERSISTANT";

    public static ArrayList<String> getBadWordList(final Context aContext) {
        ArrayList<String> list = new ArrayList<>();
        String saved = SPHandler.getString(aContext, KEY);
        if (saved == null) {
            final Context appContext = aContext.getApplicationContext();
            StaticData.fetchHastagsData(new NetworkInteractionListener<StaticData>() {
                @Override
                public void onSuccess(StaticData data) {
                    SPHandler.setString(appContext, KEY, new JSONArray(data.getBadWords()).toString());
                }

                @Override
                public void onFail(NetworkError networkError) {
                }
            });
            return list;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i).toLowerCase(Locale.US));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    /** True when a word of text is on the list, compared without case. */
    public static boolean hasBadWord(Activity aActivity, String text, ArrayList<String> badWordList) {
        if (text == null || badWordList == null || badWordList.isEmpty()) {
            return false;
        }
        for (String word : text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
            if (badWordList.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also tells the user: the message errorRes (or the generic one when 0) goes on errorView when
     * it is a text field, else in a message.
     */
    public static boolean hasBadWord(Activity aActivity, String text, ArrayList<String> badWordList, int errorRes, View errorView) {
        if (!hasBadWord(aActivity, text, badWordList)) {
            return false;
        }
        int msg = errorRes != 0 ? errorRes : R.string.remove_bad_words_from_your_text;
        if (errorView instanceof TextView) {
            ((TextView) errorView).setError(aActivity.getString(msg));
        } else {
            AlertsHandler.showMessage(aActivity, msg);
        }
        return true;
    }
}
