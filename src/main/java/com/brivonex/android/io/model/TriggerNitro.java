/*
 * Models the success flag, message and user returned by the trigger-nitro endpoint. asList and
 * asModel both GET url() but ask Gson for a list or a single object, and postModel sends this
 * instance as the body. Each request is built with TAG, which cancel also uses. Parcelling writes
 * success as a byte, then message, then user, and reads them back in that order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.User;

import java.util.ArrayList;

public class TriggerNitro implements Model, Parcelable {

    public static final String TAG = "TriggerNitro";

    public boolean success;

    public String message;

    public User user;

    /**
     * Expects a JSON array. TypeToken<ArrayList<TriggerNitro>> keeps the element type, so Gson
     * builds TriggerNitro elements instead of generic maps.
     */
    public static void asList(ModelListener<ArrayList<TriggerNitro>> modelListener) {
        new Rest<ArrayList<TriggerNitro>>(TAG).getModel(url(),
                new TypeToken<ArrayList<TriggerNitro>>() {
                }.getType(), modelListener);
    }

    /**
     * Uses the same URL as asList, so the caller picks whichever matches the shape of the
     * response.
     */
    public static void asModel(ModelListener<TriggerNitro> modelListener) {
        new Rest<TriggerNitro>(TAG).getModel(url(),
                new TypeToken<TriggerNitro>() {
                }.getType(), modelListener);
    }

    /**
     * Posts this instance as the body to url(), and the reply is decoded as a new TriggerNitro for
     * the listener.
     */
    public void postModel(final ModelListener<TriggerNitro> modelListener) {
        new Rest<TriggerNitro>(TAG).postModel(url(),
                new TypeToken<TriggerNitro>() {
                }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Appends the id as a path segment; for example, "7" gives a path ending in trigger-nitro/7.
     */
    public static String url(String unmatchId) {
        return "https://app.matchmaker.example/api/v1/trigger-nitro/" + unmatchId;
    }

    public static String url() {
        return "https://app.matchmaker.example/api/v1/trigger-nitro";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order success, message, user must match the reads in TriggerNitro(Parcel).
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeParcelable(this.user, flags);
    }

    public TriggerNitro() {
    }

    protected TriggerNitro(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<TriggerNitro> CREATOR = new Parcelable.Creator<TriggerNitro>() {
        @Override
        public TriggerNitro createFromParcel(Parcel source) {
            return new TriggerNitro(source);
        }

        @Override
        public TriggerNitro[] newArray(int size) {
            return new TriggerNitro[size];
        }
    };
}
