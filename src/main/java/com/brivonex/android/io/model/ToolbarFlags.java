/*
 * Holds an image URL, an action and a full-screen image string as a Parcelable. The Parcel
 * constructor reads the three strings in the order writeToParcel writes them.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolbarFlags implements Model, Parcelable {

    public String imageUrl;
    public String action;
    public String fullScreenImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString keep null, so any of these strings that is null comes back
        // null.
        dest.writeString(this.imageUrl);
        dest.writeString(this.action);
        dest.writeString(this.fullScreenImage);
    }

    public ToolbarFlags() {
    }

    protected ToolbarFlags(Parcel in) {
        this.imageUrl = in.readString();
        this.action = in.readString();
        this.fullScreenImage = in.readString();
    }

    public static final Parcelable.Creator<ToolbarFlags> CREATOR = new Parcelable.Creator<ToolbarFlags>() {
        @Override
        public ToolbarFlags createFromParcel(Parcel source) {
            return new ToolbarFlags(source);
        }

        @Override
        public ToolbarFlags[] newArray(int size) {
            return new ToolbarFlags[size];
        }
    };
}
