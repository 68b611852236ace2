/*
 * Wraps a list of suggestion profiles for the received sparks list endpoint, fetches or posts it
 * through Rest, and carries it as a Parcelable. asList and asModel both send a GET to url() and
 * differ only in the Gson type the reply is parsed into. postModel sends this object as the body.
 * Every request is created with TAG, and cancel() hands that same tag to Rest.cancelRequest.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

/**
 * A Rest Ful Model for Incoming Sparks
 */
public class IncomingSparksModel implements Model, Parcelable {

    public static final String TAG = "IncomingSparksModel";
    public static final Creator<IncomingSparksModel> CREATOR = new Creator<IncomingSparksModel>() {
        @Override
        public IncomingSparksModel createFromParcel(Parcel source) {
            return new IncomingSparksModel(source);
        }

        @Override
        public IncomingSparksModel[] newArray(int size) {
            return new IncomingSparksModel[size];
        }
    };
    public ArrayList<SuggestionProfile> incomingSparks;

    public IncomingSparksModel() {
    }

    protected IncomingSparksModel(Parcel in) {
        // Rebuilds the list with SuggestionProfile.CREATOR, which matches the writeTypedList call
        // in writeToParcel.
        this.incomingSparks = in.createTypedArrayList(SuggestionProfile.CREATOR);
    }

    public static void asList(final ModelListener<ArrayList<IncomingSparksModel>> modelListener) {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList of
        // IncomingSparksModel at runtime, so Gson can parse a JSON array into it.
        new Rest<ArrayList<IncomingSparksModel>>(TAG).getModel(url(), new TypeToken<ArrayList<IncomingSparksModel>>() {
        }.getType(), modelListener);
    }

    public static void asModel(final ModelListener<IncomingSparksModel> modelListener) {
        new Rest<IncomingSparksModel>(TAG).getModel(url(), new TypeToken<IncomingSparksModel>() {
        }.getType(), modelListener);
    }

    public void postModel(final ModelListener<IncomingSparksModel> modelListener) {
        new Rest<IncomingSparksModel>(TAG).postModel(url(), new TypeToken<IncomingSparksModel>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.service.example/api/v1/spark/received/list";
    }

    /**
     * Appends profileId unchanged as one more path segment after the list path.
     */
    public static String url(String profileId) {
        return "https://app.service.example/api/v1/spark/received/list/" + profileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.incomingSparks);
    }
}
