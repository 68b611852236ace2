/*
 * Holds five strings, a title, message, image, click action and button, convertible to JSON
 * through Model and passable as a Parcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoLikesConfig implements Model, Parcelable {
    public String title;
    public String message;
    public String image;
    public String clickAction;
    public String button;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five writes define the Parcel layout; the Parcel constructor reads them back in
        // this order.
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.image);
        dest.writeString(this.clickAction);
        dest.writeString(this.button);
    }

    /**
     * The only declared constructor takes a Parcel and is protected, so code outside this package
     * and its subclasses gets parcelled instances through CREATOR.
     */
    protected NoLikesConfig(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.image = in.readString();
        this.clickAction = in.readString();
        this.button = in.readString();
    }

    public static final Parcelable.Creator<NoLikesConfig> CREATOR = new Parcelable.Creator<NoLikesConfig>() {
        @Override
        public NoLikesConfig createFromParcel(Parcel source) {
            return new NoLikesConfig(source);
        }

        @Override
        public NoLikesConfig[] newArray(int size) {
            return new NoLikesConfig[size];
        }
    };
}
