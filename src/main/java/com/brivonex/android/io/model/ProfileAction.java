/*
 * Carries like and spark permissions with their messages, filled from snake_case JSON keys through
 * Gson's SerializedName and passed between components as a Parcelable. The Parcel constructor
 * reads values in exactly the order writeToParcel writes them: byte, string, byte, string.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileAction implements Model, Parcelable {
    public static final String TAG = "ProfileAction";

    /**
     * Without this annotation Gson would look for a key named disableLike instead of disable_like.
     */
    @SerializedName("disable_like")
    public boolean disableLike;

    @SerializedName("disable_like_message")
    public String disableLikeMessage;

    @SerializedName("sparkable")
    public boolean sparkable;

    @SerializedName("sparkable_message")
    public String sparkableMessage;

    public ProfileAction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes byte 1 or 0 so that it round-trips through the byte reads in the
        // Parcel constructor.
        dest.writeByte(this.disableLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.disableLikeMessage);
        dest.writeByte(this.sparkable ? (byte) 1 : (byte) 0);
        dest.writeString(this.sparkableMessage);
    }

    protected ProfileAction(Parcel in) {
        this.disableLike = in.readByte() != 0;
        this.disableLikeMessage = in.readString();
        this.sparkable = in.readByte() != 0;
        this.sparkableMessage = in.readString();
    }

    public static final Creator<ProfileAction> CREATOR = new Creator<ProfileAction>() {
        @Override
        public ProfileAction createFromParcel(Parcel source) {
            return new ProfileAction(source);
        }

        @Override
        public ProfileAction[] newArray(int size) {
            return new ProfileAction[size];
        }
    };
}
