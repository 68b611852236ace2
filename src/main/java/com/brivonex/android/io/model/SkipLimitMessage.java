/*
 * Carries eight strings (name, header, title, message, url, ttl, button and action), mapped by
 * Gson from same-named JSON keys and passed between Android components as a Parcelable. Its fields
 * and parcel layout match SelectHook field for field, but the two are distinct types, each with
 * its own CREATOR.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SkipLimitMessage implements Model, Parcelable {

    public final static String TAG = SkipLimitMessage.class.getSimpleName();
    public static final Creator<SkipLimitMessage> CREATOR = new Creator<SkipLimitMessage>() {
        @Override
        public SkipLimitMessage createFromParcel(Parcel source) {
            return new SkipLimitMessage(source);
        }

        @Override
        public SkipLimitMessage[] newArray(int size) {
            return new SkipLimitMessage[size];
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
    @SerializedName("ttl")
    public String ttl;
    @SerializedName("button")
    public String button;
    @SerializedName("action")
    public String action;


    public SkipLimitMessage() {
    }

    /**
     * Reads in the same order as writeToParcel. ttl is kept as a string here, and nothing in this
     * class parses it.
     */
    protected SkipLimitMessage(Parcel in) {
        this.name = in.readString();
        this.header = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.url = in.readString();
        this.ttl = in.readString();
        this.button = in.readString();
        this.action = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight fields as strings; a null field is written as null and read back as null.
     */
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
