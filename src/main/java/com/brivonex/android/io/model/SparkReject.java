/*
 * Model for rejecting a received spark: it sends the spark, match and pid identifiers and the
 * signature, and reads success and message back from the response. asList and asModel fetch from
 * the fixed reject endpoint, and postModel sends this instance to it. Every request is built with
 * TAG, so cancel can drop all of them at once.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class SparkReject implements Model {

    /**
     * Request tag given to every Rest this class creates; cancel passes the same value, so the two
     * must stay equal.
     */
    public static final String TAG = "SparkReject";
    public String message;
    public boolean success;
    public String sparkId;
    public String matchId;
    public String pid;
    public String signature;

    public SparkReject() {
    }

    public String getSparkId() {
        return sparkId;
    }

    public void setSparkId(String sparkId) {
        this.sparkId = sparkId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type at runtime, which erasure
     * would otherwise lose, so the reply can be parsed into a list.
     */
    public static void asList(ModelListener<ArrayList<SparkReject>> listener) {
        new Rest<ArrayList<SparkReject>>(TAG).getModel(
                SparkReject.url(),
                new TypeToken<ArrayList<SparkReject>>() {
                }.getType(),
                listener);
    }

    public static void asModel(ModelListener<SparkReject> listener) {
        new Rest<SparkReject>(TAG).getModel(
                SparkReject.url(), new TypeToken<SparkReject>() {
                }.getType(), listener);
    }

    /**
     * Sends this object itself as the request body, so its fields must be set first; the listener
     * gets the reply parsed as a new SparkReject.
     */
    public void postModel(final ModelListener<SparkReject> listener) {
        new Rest<SparkReject>(TAG).postModel(
                SparkReject.url(),
                new TypeToken<SparkReject>() {
                }.getType(),
                this,
                listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Adds sparkId as a plain path segment with no encoding, so id 42 gives a URL ending in
     * reject/42.
     */
    public static String url(String sparkId) {
        return "https://app.dating-service.example/api/v1/spark/received/reject/" + sparkId;
    }

    public static String url() {
        return "https://app.dating-service.example/api/v1/spark/received/reject";
    }

}
