package com.brivonex.android.app.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Makes the local conversation list agree with the server's unread counters: each chat the server
 * reports unread (by match id, or an object with match_id) and that shows nothing unread here is
 * marked unread. Runs off the main thread.
 */
public class UnreadCounterHackAsyncTask extends AsyncTask<Void, Void, Void> {
    private final Context mContext;
    private final JSONArray mUnreadMessages;

    public UnreadCounterHackAsyncTask(Context context, JSONArray unreadMessages) {
        mContext = context.getApplicationContext();
        mUnreadMessages = unreadMessages;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String myId = Utility.getMyId(mContext);
        for (int i = 0; mUnreadMessages != null && i < mUnreadMessages.length(); i++) {
            Object entry = mUnreadMessages.opt(i);
            String matchId = entry instanceof JSONObject ? ((JSONObject) entry).optString("match_id") : String.valueOf(entry);
            if (Utility.isSet(matchId) && !MessageDBHandler.isAnyUnreadMessage(mContext, myId, matchId)) {
                MessageDBHandler.setChatUnreadIncomingInConversationList(mContext, myId, matchId);
            }
        }
        return null;
    }
}
