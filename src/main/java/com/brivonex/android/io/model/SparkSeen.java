/*
 * Model for marking a received spark as seen, with the same request shape as the reject model: the
 * identifiers go out and success and message come back. asList and asModel read from the seen
 * endpoint, and postModel sends this instance there. Each request carries TAG, which lets cancel
 * stop them together.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class SparkSeen implements Model {

    public static final String TAG = "SparkSeen";
    public String message;
    public boolean success;
    /**
     * The identifiers are private and reached only through the accessors below, unlike message and
     * success.
     */
    private String sparkId;
    private String matchId;
    private String pid;

    public SparkSeen() {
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
     * The TypeToken subclass keeps the generic element type so the reply is parsed into a list of
     * SparkSeen.
     */
    public static void asList(ModelListener<ArrayList<SparkSeen>> listener) {
        new Rest<ArrayList<SparkSeen>>(TAG).getModel(
                SparkSeen.url(),
                new TypeToken<ArrayList<SparkSeen>>() {
                }.getType(),
                listener);
    }

    public static void asModel(ModelListener<SparkSeen> listener) {
        new Rest<SparkSeen>(TAG).getModel(
                SparkSeen.url(), new TypeToken<SparkSeen>() {
                }.getType(), listener);
    }

    /**
     * The request body is this instance, so set the ids before calling; the reply arrives parsed
     * as a separate SparkSeen.
     */
    public void postModel(final ModelListener<SparkSeen> listener) {
        new Rest<SparkSeen>(TAG).postModel(
                SparkSeen.url(),
                new TypeToken<SparkSeen>() {
                }.getType(),
                this,
                listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Concatenates sparkId directly into the path, so id 7 ends the URL in seen/7.
     */
    public static String url(String sparkId) {
        return "https://app.dating-service.example/api/v1/spark/received/seen/" + sparkId;
    }

    public static String url() {
        return "https://app.dating-service.example/api/v1/spark/received/seen";
    }


}
