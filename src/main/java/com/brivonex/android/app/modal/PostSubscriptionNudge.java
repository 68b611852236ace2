/*
 * Stores the server's nudge JSON as text under a fixed key for the current user id, clears it by
 * writing an empty string, and parses it back into public fields on read. A read reflects the
 * latest save or clear, and an empty or unparseable stored value reads as null.
 */
package com.brivonex.android.app.modal;

import android.content.Context;

import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The repurchase nudge shown at the end of matches after a Select or spark subscription lapses.
 * The server's "post_subscription_nudge" block is kept in the rigid fields of the user.
 */
public class PostSubscriptionNudge {
    private static final String KEY = "POST_SUBSCRIPTION_NUDGE";

    public boolean selectNudge;
    public boolean sparkNudge;
    public String selectMatchFactor;
    public String sparkAcceptance;
    public String likeAcceptance;
    public boolean isAlreadyActive;
    public long diffTime;
    public String discountRate;

    /**
     * The opt getters never throw: missing keys give false for flags, an empty string for text,
     * and 0 for diff_time.
     */
    private PostSubscriptionNudge(JSONObject json) {
        selectNudge = json.optBoolean("select_nudge");
        sparkNudge = json.optBoolean("spark_nudge");
        selectMatchFactor = json.optString("select_match_factor");
        sparkAcceptance = json.optString("spark_acceptance");
        likeAcceptance = json.optString("like_acceptance");
        isAlreadyActive = json.optBoolean("is_already_active");
        diffTime = json.optLong("diff_time");
        discountRate = json.optString("discount_rate");
    }

    public static void savePostSubscriptionNudgeToRigidFiles(Context context, JSONObject nudge) {
        RFHandler.insert(context, Utility.getMyId(context), KEY, nudge.toString());
    }

    public static void clearPostSubscriptionNudgeToRigidFiles(Context context) {
        // Writes an empty string under the same key rather than removing it; the read path turns a
        // value failing Utility.isSet into null.
        RFHandler.insert(context, Utility.getMyId(context), KEY, "");
    }

    /**
     * The stored nudge, or null when none is stored.
     */
    public static PostSubscriptionNudge getPostSubscriptionNudge(Context context) {
        String stored = RFHandler.getString(context, Utility.getMyId(context), KEY);
        if (!Utility.isSet(stored)) {
            return null;
        }
        try {
            return new PostSubscriptionNudge(new JSONObject(stored));
        } catch (JSONException e) {
            return null;
        }
    }
}
