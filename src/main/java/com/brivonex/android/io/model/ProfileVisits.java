/*
 * Describes visits to the user's profile as a list of InstaVisit entries plus a total kept as
 * text, and wraps REST calls for it. asList and asModel send GET requests to the same endpoint but
 * ask Gson for different shapes. postModel sends this object as the body. cancel hands
 * Rest.cancelRequest the same TAG that each Rest here is built with.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class ProfileVisits implements Model {
    public static final String TAG = "ProfileVisits";
    public ArrayList<InstaVisit> visits;
    public String total;

    public static void asList(ModelListener<ArrayList<ProfileVisits>> listener) {
        Rest<ArrayList<ProfileVisits>> profileVisitsRest = new Rest<>(TAG);
        // The anonymous TypeToken subclass keeps the generic ArrayList<ProfileVisits> type, which
        // a plain class literal would lose to erasure.
        profileVisitsRest.getModel(ProfileVisits.url(), new TypeToken<ArrayList<ProfileVisits>>() {
        }.getType(), listener);
    }

    public static void asModel(ModelListener<ProfileVisits> listener) {
        Rest<ProfileVisits> profileVisitsRest = new Rest<>(TAG);
        profileVisitsRest.getModel(ProfileVisits.url(), new TypeToken<ProfileVisits>() {
        }.getType(), listener);
    }

    public void postModel(final ModelListener<ProfileVisits> listener) {
        Rest<ProfileVisits> profileVisitsRest = new Rest<>(TAG);
        profileVisitsRest.postModel(ProfileVisits.url(), new TypeToken<ProfileVisits>() {
        }.getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Joins the endpoint path and params with a slash, so url("5") ends in visitedMe/5. params is
     * appended exactly as given.
     */
    public static String url(String params) {
        return "https://app.matchmaker.example/" + "api/v1/user/visit/visitedMe" + "/" + params;
    }

    public static String url() {
        return "https://app.matchmaker.example/" + "api/v1/user/visit/visitedMe";
    }
}
