/*
 * Holds eight strings for a displayable message with a button and an action, filled from JSON
 * through SerializedName keys. It carries them between Android components as a Parcelable.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LikeLimitMessage implements Model, Parcelable {
    public static final String TAG = "LikeLimitMessage";
    public static final Creator<LikeLimitMessage> CREATOR = new Creator<LikeLimitMessage>() {
        @Override
        public LikeLimitMessage createFromParcel(Parcel source) {
            return new LikeLimitMessage(source);
        }

        @Override
        public LikeLimitMessage[] newArray(int size) {
            return new LikeLimitMessage[size];
        }
    };
    @SerializedName("name")
    public String name;
    @SerializedName("header")
    public String header;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("url")
    public String url;
    /**
     * ttl is kept as a String exactly as it arrives, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("ttl")
    public String ttl;
    @SerializedName("button")
    public String button;
    @SerializedName("action")
    public String action;

    /**
     * Reads the eight strings in the same order writeToParcel writes them. Because every field is
     * a string, a mismatch would not fail; it would quietly put text in the wrong field.
     */
    protected LikeLimitMessage(Parcel in) {
        this.name = in.readString();
        this.header = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.url = in.readString();
        this.ttl = in.readString();
        this.button = in.readString();
        this.action = in.readString();
    }

    /**
     * Builds an empty instance with every field null.
     */
    public LikeLimitMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.header);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.ttl);
        dest.writeString(this.button);
        dest.writeString(this.action);
    }
}
