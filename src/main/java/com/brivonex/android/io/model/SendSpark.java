/*
 * Serves as both the request body and the response for one REST address. postModel sends this
 * object through Rest, while asList and asModel fetch either an array or a single object from that
 * same address. Every Rest instance here is built with TAG, and cancel passes that tag to
 * Rest.cancelRequest. Gson maps the snake_case JSON keys onto the annotated fields.
 */
package com.brivonex.android.io.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SendSpark implements Model {
    public static final String TAG = SendSpark.class.getSimpleName();
    @SerializedName("is_sponsored")
    public boolean isSponsored;
    @SerializedName("profile_id")
    public String profileId;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("suggestion_id")
    public String suggestionId;
    @SerializedName("type")
    public String type;
    @SerializedName("hash")
    public String hash;
    @SerializedName("signature")
    public String signature;
    /**
     * Has no SerializedName, so Gson looks for the key by its field name.
     */
    public String source;

    public static void asList(final ModelListener<ArrayList<SendSpark>> listener) {
        final Rest<ArrayList<SendSpark>> rest = new Rest<>(SendSpark.TAG);
        // The anonymous TypeToken subclass keeps the generic ArrayList<SendSpark> type at runtime,
        // which a plain class literal would lose through erasure.
        final Type type = new TypeToken<ArrayList<SendSpark>>() {
        }.getType();
        rest.getModel(SendSpark.url(), type, listener);
    }

    public static void asModel(ModelListener<SendSpark> listener) {
        final Rest<SendSpark> rest = new Rest<>(SendSpark.TAG);
        final Type type = new TypeToken<SendSpark>() {
        }.getType();
        rest.getModel(SendSpark.url(), type, listener);
    }

    public void postModel(final ModelListener<SendSpark> listener) {
        final Rest<SendSpark> sendSparkRest = new Rest<>(SendSpark.TAG);
        final Type type = new TypeToken<SendSpark>() {
        }.getType();
        sendSparkRest.postModel(SendSpark.url(), type, this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(SendSpark.TAG);
    }

    /**
     * Appends profileId straight onto the base path after a slash; a null id gives a path ending
     * in "null" through string concatenation.
     */
    public static String url(String profileId) {
        return "https://api.service.example/api/v1/user/action/spark/" + profileId;
    }

    public static String url() {
        return "https://api.service.example/api/v1/user/action/spark";
    }
}
