/*
 * Sends a hide action for a profile to the hide endpoint, mapping the JSON keys named in each
 * SerializedName. postModel posts this object, with the ids, flags, signature, suggestion id and
 * source as its body. asModel and asList GET from the same path, and every call is tagged with
 * TAG, which cancel() uses to drop them.
 */
package com.brivonex.android.io.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class Hide implements Model {

    public final static String TAG = "Hide";

    @SerializedName("user_id")
    public String userId;

    @SerializedName("profile_id")
    public String profileId;

    /**
     * Primitive booleans keep their default of false when the key is absent from the JSON.
     */
    @SerializedName("is_sponsored")
    public boolean isSponsored;

    @SerializedName("mutual_match")
    public boolean mutualMatch;

    @SerializedName("signature")
    public String signature;

    @SerializedName("suggestion_id")
    public String suggestionId;

    @SerializedName("source")
    public String source;


    public static void asList(ModelListener<ArrayList<Hide>> listener) {
        new Rest<ArrayList<Hide>>(Hide.TAG).getModel(url(), (new TypeToken<ArrayList<Hide>>() {
        }).getType(), listener);
    }

    public static void asModel(ModelListener<Hide> listener) {
        new Rest<Hide>(Hide.TAG).getModel(url(), (new TypeToken<Hide>() {
        }).getType(), listener);
    }

    public void postModel(final ModelListener<Hide> listener) {
        new Rest<Hide>(Hide.TAG).postModel(url(), (new TypeToken<Hide>() {
        }).getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(Hide.TAG);
    }

    /**
     * args is appended after a slash as is, without encoding.
     */
    public static String url(String args) {
        return "https://app.datingservice.example/" + "api/v1/" + "user/action/hide" + '/' + args;
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/v1/" + "user/action/hide";
    }
}
