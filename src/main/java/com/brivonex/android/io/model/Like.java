/*
 * Describes a like action for the user action like endpoint and carries it between Android
 * components as a Parcelable. postModel sends this object as the request body. asList and asModel
 * send GETs to the same url() and parse the reply as a list or as a single Like. All requests
 * share TAG, so cancel() can pass that tag to Rest.cancelRequest.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v4.chat.data.db.entity.Group;

import java.util.ArrayList;

public class Like implements Model, Parcelable {
    @SuppressWarnings("unused")
    public static final String TAG = "Like";
    public static final Creator<Like> CREATOR = new Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel source) {
            return new Like(source);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };
    /**
     * SerializedName ties each field to its snake case JSON key. Renaming a Java field leaves the
     * JSON unchanged, but editing an annotation changes it.
     */
    @SerializedName("mutual_match")
    public boolean mutualMatch;
    @SerializedName("suggestion_id")
    public String suggestionId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("signature")
    public String signature;
    @SerializedName("source")
    public String source;
    @SerializedName("first_name_suggestion")
    public String first_name_suggestion;
    @SerializedName("first_name_user")
    public String first_name_user;
    @SerializedName("is_sponsored")
    public boolean isSponsored;
    @SerializedName("profile_id")
    public String profileId;
    @SerializedName("group")
    public Group group;


    public Like() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the mutualMatch byte, six strings, the
     * isSponsored byte, then profileId. Adding a field on one side only would shift every later
     * value.
     */
    protected Like(Parcel in) {
        this.mutualMatch = in.readByte() != 0;
        this.suggestionId = in.readString();
        this.userId = in.readString();
        this.signature = in.readString();
        this.source = in.readString();
        this.first_name_suggestion = in.readString();
        this.first_name_user = in.readString();
        this.isSponsored = in.readByte() != 0;
        this.profileId = in.readString();
    }

    public static void asList(final ModelListener<ArrayList<Like>> modelListener) {
        new Rest<ArrayList<Like>>(TAG).getModel(url(), new TypeToken<ArrayList<Like>>() {
        }.getType(), modelListener);
    }

    public static void asModel(final ModelListener<Like> modelListener) {
        new Rest<Like>(TAG).getModel(url(), new TypeToken<Like>() {
        }.getType(), modelListener);
    }

    public void postModel(final ModelListener<Like> modelListener) {
        // Passes this instance as the request body. The TypeToken tells Gson to parse the reply as
        // a single Like.
        new Rest<Like>(TAG).postModel(url(), new TypeToken<Like>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.service.example/api/v1/user/action/like";
    }

    /**
     * Appends profileId unchanged as one more segment after the like path.
     */
    public static String url(String profileId) {
        return "https://app.service.example/api/v1/user/action/like/" + profileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mutualMatch ? (byte) 1 : (byte) 0);
        dest.writeString(this.suggestionId);
        dest.writeString(this.userId);
        dest.writeString(this.signature);
        dest.writeString(this.source);
        dest.writeString(this.first_name_suggestion);
        dest.writeString(this.first_name_user);
        dest.writeByte(this.isSponsored ? (byte) 1 : (byte) 0);
        dest.writeString(this.profileId);
    }
}
