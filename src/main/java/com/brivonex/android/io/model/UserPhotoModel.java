/*
 * Holds a user's photo list, a last-image message and guideline entries, fetched from or posted to
 * one photos endpoint through Rest, and passed between Android components as a Parcelable. The
 * static asList and asModel calls and the instance postModel each build a fresh Rest with TAG, and
 * cancel passes that same TAG to Rest.cancelRequest.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class UserPhotoModel implements Model, Parcelable {
    public static final String TAG = "UserPhotoModel";

    public ArrayList<PhotoData> photoData;
    public String lastImageMessage;
    public ArrayList<Guidelines> guidelines;

    public static void asList(ModelListener<ArrayList<UserPhotoModel>> modelListener) {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<UserPhotoModel>
        // at runtime, which erasure would otherwise drop before Gson parses the response.
        new Rest<ArrayList<UserPhotoModel>>(TAG)
                .getModel(url(), new TypeToken<ArrayList<UserPhotoModel>>() {
                }.getType(), modelListener);
    }

    public static void asModel(ModelListener<UserPhotoModel> modelListener) {
        new Rest<UserPhotoModel>(TAG).getModel(url(), new TypeToken<UserPhotoModel>() {
        }.getType(), modelListener);
    }

    public void postModel(final ModelListener<UserPhotoModel> modelListener) {
        // Sends this instance itself as the request body, so its fields must be set before the
        // call.
        new Rest<UserPhotoModel>(TAG).postModel(url(), new TypeToken<UserPhotoModel>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://api.app.example/api/user/v1/photos";
    }

    /**
     * Appends the id after a slash, so id "7" gives the base photos URL followed by "/7".
     */
    public static String url(String id) {
        return "https://api.app.example/api/user/v1/photos/" + id;
    }

    public UserPhotoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: photo list, then message, then guidelines;
        // swapping two would make a reader take list bytes for a string.
        dest.writeTypedList(this.photoData);
        dest.writeString(this.lastImageMessage);
        dest.writeTypedList(this.guidelines);
    }

    protected UserPhotoModel(Parcel in) {
        this.photoData = in.createTypedArrayList(PhotoData.CREATOR);
        this.lastImageMessage = in.readString();
        this.guidelines = in.createTypedArrayList(Guidelines.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserPhotoModel> CREATOR = new Parcelable.Creator<UserPhotoModel>() {
        @Override
        public UserPhotoModel createFromParcel(Parcel source) {
            return new UserPhotoModel(source);
        }

        @Override
        public UserPhotoModel[] newArray(int size) {
            return new UserPhotoModel[size];
        }
    };
}
