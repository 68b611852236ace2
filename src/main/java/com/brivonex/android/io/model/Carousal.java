/*
 * Holds four display strings for one carousel item (a URL, title, description and background
 * colour) and parcels them as four strings.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Carousal implements Model, Parcelable {
    public String url;
    public String title;
    public String description;
    public String bgcolor;

    public Carousal() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the four strings back in this exact order; writeString
        // accepts null, so an absent field comes back null.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.bgcolor);
    }

    protected Carousal(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.bgcolor = in.readString();
    }

    public static final Parcelable.Creator<Carousal> CREATOR = new Parcelable.Creator<Carousal>() {
        @Override
        public Carousal createFromParcel(Parcel source) {
            return new Carousal(source);
        }

        @Override
        public Carousal[] newArray(int size) {
            return new Carousal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
