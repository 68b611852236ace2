/*
 * Wraps an IceBreakerCategory payload for the ice-breaker endpoint, which Gson maps from the
 * payload key. asModel and asList GET it, postModel posts this object, and cancel() drops requests
 * made under TAG.
 */
package com.brivonex.android.io.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v4.chat.data.db.entity.payload.IceBreakerCategory;

import java.util.ArrayList;

public class IcebreakerModel implements Model {

    /**
     * Every request in this class is built with this tag, and cancel() passes the same value to
     * Rest.cancelRequest.
     */
    public final static String TAG = "MatchQues";

    @SerializedName("payload")
    public IceBreakerCategory payload;

    public static void asList(ModelListener<ArrayList<IcebreakerModel>> listener) {
        new Rest<ArrayList<IcebreakerModel>>(IcebreakerModel.TAG).getModel(url(), (new TypeToken<ArrayList<IcebreakerModel>>() {
        }).getType(), listener);
    }

    public static void asModel(ModelListener<IcebreakerModel> listener) {
        new Rest<IcebreakerModel>(IcebreakerModel.TAG).getModel(url(), (new TypeToken<IcebreakerModel>() {
        }).getType(), listener);
    }

    public void postModel(final ModelListener<IcebreakerModel> listener) {
        new Rest<IcebreakerModel>(IcebreakerModel.TAG).postModel(url(), (new TypeToken<IcebreakerModel>() {
        }).getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(IcebreakerModel.TAG);
    }

    /**
     * args is appended after a slash, unencoded.
     */
    public static String url(String args) {
        return "https://app.datingservice.example/" + "api/misc/v1/" + "ice-breaker" + '/' + args;
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/misc/v1/" + "ice-breaker";
    }
}
