/*
 * Models a make profile picture exchange: a photo id, related photo data and guideline lists, and
 * a last image message. asList and asModel send a GET to url() and parse the reply into a list or
 * a single object. postModel sends this object as the body to the same URL. The model is carried
 * between Android components as a Parcelable, and all requests share TAG so cancel() can pass it
 * to Rest.cancelRequest.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

/**
 * A Rest Ful Model for Making a Profile Picture
 */
public class MakeProfilePicture implements Model, Parcelable {

    public static final String TAG = "MakeProfilePicture";
    public static final Creator<MakeProfilePicture> CREATOR = new Creator<MakeProfilePicture>() {
        @Override
        public MakeProfilePicture createFromParcel(Parcel source) {
            return new MakeProfilePicture(source);
        }

        @Override
        public MakeProfilePicture[] newArray(int size) {
            return new MakeProfilePicture[size];
        }
    };
    /**
     * photoId is a boxed Integer so it can be null. That is why it is parceled with writeValue and
     * readValue rather than writeInt.
     */
    public Integer photoId;
    public ArrayList<PhotoData> photoData;
    public String lastImageMessage;
    public ArrayList<Guidelines> guidelines;

    public MakeProfilePicture() {
    }

    protected MakeProfilePicture(Parcel in) {
        this.photoId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The two lists are rebuilt with PhotoData.CREATOR and Guidelines.CREATOR, matching
        // writeTypedList. A list written as null comes back as null.
        this.photoData = in.createTypedArrayList(PhotoData.CREATOR);
        this.lastImageMessage = in.readString();
        this.guidelines = in.createTypedArrayList(Guidelines.CREATOR);
    }

    public static void asList(final ModelListener<ArrayList<MakeProfilePicture>> modelListener) {
        new Rest<ArrayList<MakeProfilePicture>>(TAG).getModel(url(), new TypeToken<ArrayList<MakeProfilePicture>>() {
        }.getType(), modelListener);
    }

    public static void asModel(final ModelListener<MakeProfilePicture> modelListener) {
        new Rest<MakeProfilePicture>(TAG).getModel(url(), new TypeToken<MakeProfilePicture>() {
        }.getType(), modelListener);
    }

    public void postModel(final ModelListener<MakeProfilePicture> modelListener) {
        new Rest<MakeProfilePicture>(TAG).postModel(url(), new TypeToken<MakeProfilePicture>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.service.example/api/user/v1/make-profile-picture";
    }

    /**
     * Appends photoId unchanged as one more path segment.
     */
    public static String url(String photoId) {
        return "https://app.service.example/api/user/v1/make-profile-picture/" + photoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.photoId);
        dest.writeTypedList(this.photoData);
        dest.writeString(this.lastImageMessage);
        dest.writeTypedList(this.guidelines);
    }
}
