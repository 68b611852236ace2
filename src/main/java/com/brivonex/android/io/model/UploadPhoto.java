/*
 * Represents a user photo upload: the photo link, a list of PhotoData, a closing message and a
 * list of Guidelines. The static methods asList and asModel and the instance method postModel each
 * send a request through Rest tagged with TAG and deliver the parsed result to a ModelListener.
 * cancel() stops requests by that same tag. url builds the endpoint, and the Parcelable members
 * copy the four fields in a fixed sequence.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class UploadPhoto implements Model, Parcelable {

    public String link;

    public ArrayList<PhotoData> photoData;

    public String lastImageMessage;

    public ArrayList<Guidelines> guidelines;

    public static final String TAG = "UploadPhoto";

    /**
     * Sends a GET to url() and asks Rest to parse the reply as a list of UploadPhoto through the
     * TypeToken's generic type.
     */
    public static void asList(ModelListener<ArrayList<UploadPhoto>> modelListener) {
        Rest<ArrayList<UploadPhoto>> httpRequest = new Rest<>(TAG);
        httpRequest.getModel(url(), new TypeToken<ArrayList<UploadPhoto>>() {
        }.getType(), modelListener);
    }

    /**
     * Same request as asList, but the reply is parsed as a single UploadPhoto.
     */
    public static void asModel(ModelListener<UploadPhoto> modelListener) {
        Rest<UploadPhoto> httpRequest = new Rest<>(TAG);
        httpRequest.getModel(url(), new TypeToken<UploadPhoto>() {
        }.getType(), modelListener);
    }

    /**
     * Posts this instance as the body. The URL carries the profile flag and, for a non-zero
     * photoId, the photo id.
     */
    public void postModel(final ModelListener<UploadPhoto> modelListener, boolean setAsProfileImage, int photoId) {
        Rest<UploadPhoto> httpRequest = new Rest<>(TAG);
        httpRequest.postModel(url(setAsProfileImage, photoId), new TypeToken<UploadPhoto>() {
        }.getType(), this, modelListener);
    }

    /**
     * Cancels the requests registered under TAG, the tag used by asList, asModel and postModel.
     */
    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.datingservice.example/api/user/v1/upload-photo?set_as_profile=";
    }

    /**
     * Appends the flag as "true" or "false". For example (true, 42) gives
     * "...set_as_profile=true&photo_id=42", while (false, 0) gives "...set_as_profile=false",
     * because a photoId of 0 leaves out photo_id.
     */
    public static String url(boolean setAsProfileImage, int photoId) {
        if (photoId != 0) {
            return url() + setAsProfileImage + "&photo_id=" + photoId;
        }
        return url() + setAsProfileImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that back
     * into null, so null lists survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeTypedList(this.photoData);
        dest.writeString(this.lastImageMessage);
        dest.writeTypedList(this.guidelines);
    }

    public UploadPhoto() {
        
    }

    /**
     * Reads in the same sequence as writeToParcel: link, photo list, message, guidelines.
     */
    protected UploadPhoto(Parcel in) {
        this.link = in.readString();
        this.photoData = in.createTypedArrayList(PhotoData.CREATOR);
        this.lastImageMessage = in.readString();
        this.guidelines = in.createTypedArrayList(Guidelines.CREATOR);
    }

    public static final Creator<UploadPhoto> CREATOR = new Creator<UploadPhoto>() {
        @Override
        public UploadPhoto createFromParcel(Parcel source) {
            return new UploadPhoto(source);
        }

        @Override
        public UploadPhoto[] newArray(int size) {
            return new UploadPhoto[size];
        }
    };
}
