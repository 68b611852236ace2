/*
 * Handles a two-step LinkedIn exchange with the server. authUrl sends a GET to the getUrl endpoint
 * and parses the reply into a LinkedInVerify. verifyToken posts this object, including its code
 * and state fields, to the verifyToken endpoint. Replies fill success, message, likedinUrl and
 * user. cancel() passes TAG to Rest.cancelRequest, which covers requests from either call.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

/**
 * A Rest Ful Model for VerifyToken the Model for which can be posted
 */

public class LinkedInVerify implements Model, Parcelable {
    public static final String TAG = "LinkedInVerify";
    /**
     * Static strings holding the names of the code and state parameters.
     */
    public static String CODE_PARAM = "code";
    public static String STATE_PARAM = "state";
    public static final Creator<LinkedInVerify> CREATOR = new Creator<LinkedInVerify>() {
        @Override
        public LinkedInVerify createFromParcel(Parcel in) {
            return new LinkedInVerify(in);
        }

        @Override
        public LinkedInVerify[] newArray(int size) {
            return new LinkedInVerify[size];
        }
    };
    public String code;
    public String state;
    public boolean success;
    public String message;
    public String likedinUrl;
    public com.brivonex.android.v2.models.User user;

    /**
     * Restores success, message, likedinUrl and user, the same four fields writeToParcel writes,
     * in the same order. code and state are not part of the parcel.
     */
    protected LinkedInVerify(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.likedinUrl = in.readString();
        this.user = in.readParcelable(com.brivonex.android.v2.models.User.class.getClassLoader());
    }

    public LinkedInVerify() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.likedinUrl);
        dest.writeParcelable(this.user, flags);
    }

    public static void authUrl(final ModelListener<LinkedInVerify> modelListener) {
        new Rest<LinkedInVerify>(TAG).getModel(getAuthUrl(), new TypeToken<LinkedInVerify>() {
        }.getType(), modelListener);
    }

    public void verifyToken(final ModelListener<LinkedInVerify> modelListener) {
        // Passes this object as the body. The TypeToken makes Gson parse the reply as a
        // LinkedInVerify.
        new Rest<LinkedInVerify>(TAG).postModel(verifyTokenUrl(), new TypeToken<LinkedInVerify>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String getAuthUrl() {
        return "https://app.service.example/api/v2/auth/linkedin/getUrl";
    }

    public static String verifyTokenUrl() {
        return "https://app.service.example/api/v2/auth/linkedin/verifyToken";
    }
}
