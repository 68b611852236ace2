/*
 * Carries eight string fields that Gson fills from JSON keys of the same names, and moves them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor walk the
 * fields in one fixed order, name through action. That order is the parcel's only layout, so the
 * two methods must change together.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SelectHook implements Model, Parcelable {

    public static final String TAG = SelectHook.class.getSimpleName();
    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel;
     * newArray only sizes an empty array.
     */
    public static final Creator<SelectHook> CREATOR = new Creator<SelectHook>() {
        @Override
        public SelectHook createFromParcel(Parcel source) {
            return new SelectHook(source);
        }

        @Override
        public SelectHook[] newArray(int size) {
            return new SelectHook[size];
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

    public SelectHook() {
    }

    /**
     * Reads strings back in exactly the order writeToParcel writes them; a null field round-trips
     * as null.
     */
    protected SelectHook(Parcel in) {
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
