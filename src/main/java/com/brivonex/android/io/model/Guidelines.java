/*
 * Holds one guideline entry, a title and an image address, read by Gson from the title and
 * image_url keys. It is copied through Parcels as title, then imageUrl.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Guidelines implements Model, Parcelable {

    public final static String TAG = "Guidelines";

    @SerializedName("title")
    public String title;

    @SerializedName("image_url")
    public String imageUrl;


    public static final Parcelable.Creator<Guidelines> CREATOR = new Parcelable.Creator<Guidelines>() {
        @Override
        public Guidelines createFromParcel(Parcel source) {
            return new Guidelines(source);
        }

        @Override
        public Guidelines[] newArray(int size) {
            return new Guidelines[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order, title first.
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
    }

    public Guidelines() {
    }

    protected Guidelines(Parcel in) {
        this.title = in.readString();
        this.imageUrl = in.readString();
    }
}
