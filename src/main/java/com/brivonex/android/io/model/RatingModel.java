/*
 * A rating with an optional message and source, posted to or fetched from the feedback rating
 * endpoint through Rest. There is no no-argument constructor, so every construction passes a
 * rating, either alone or with a message and a source. The GET helpers, postModel and cancel share
 * TAG, and url builds the endpoint path.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class RatingModel implements Model {
    public static final String TAG = "RatingModel";
    /**
     * Integer rather than int, so the rating can be null.
     */
    public Integer rating;
    public String message;
    public String source;

    public RatingModel(Integer rating, String message, String source) {
        this.rating = rating;
        this.message = message;
        this.source = source;
    }

    /**
     * Leaves message and source null.
     */
    public RatingModel(Integer rating) {
        this.rating = rating;
    }

    public static void asList(ModelListener<ArrayList<RatingModel>> listener) {
        Rest<ArrayList<RatingModel>> ratingModelRest = new Rest<>(TAG);
        ratingModelRest.getModel(RatingModel.url(), new TypeToken<ArrayList<RatingModel>>() {
        }.getType(), listener);
    }

    public static void asModel(ModelListener<RatingModel> listener) {
        Rest<RatingModel> ratingModelRest = new Rest<>(TAG);
        ratingModelRest.getModel(RatingModel.url(), new TypeToken<RatingModel>() {
        }.getType(), listener);
    }

    public void postModel(final ModelListener<RatingModel> listener) {
        Rest<RatingModel> ratingModelRest = new Rest<>(TAG);
        // Sends the values set through a constructor as the body and delivers the parsed
        // RatingModel reply to the listener.
        ratingModelRest.postModel(RatingModel.url(), new TypeToken<RatingModel>() {
        }.getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Appends params after rating with a slash, so url("7") ends in rating/7.
     */
    public static String url(String params) {
        return "https://app.matchmaker.example/" + "api/review/v1/feedback/rating" + "/" + params;
    }

    public static String url() {
        return "https://app.matchmaker.example/" + "api/review/v1/feedback/rating";
    }
}
