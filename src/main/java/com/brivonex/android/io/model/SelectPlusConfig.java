/*
 * Holds five display strings filled by Gson and parcels them in the order title, message, image,
 * clickAction, button.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectPlusConfig implements Model, Parcelable {
    public static final Parcelable.Creator<SelectPlusConfig> CREATOR = new Parcelable.Creator<SelectPlusConfig>() {
        @Override
        public SelectPlusConfig createFromParcel(Parcel source) {
            return new SelectPlusConfig(source);
        }

        @Override
        public SelectPlusConfig[] newArray(int size) {
            return new SelectPlusConfig[size];
        }
    };
    public String title;
    public String message;
    public String image;
    public String clickAction;
    public String button;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.image);
        dest.writeString(this.clickAction);
        dest.writeString(this.button);
    }

    /**
     * This is the only constructor declared, so Java supplies no no-arg constructor and new
     * SelectPlusConfig() without arguments does not compile. The read order must match
     * writeToParcel.
     */
    protected SelectPlusConfig(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.image = in.readString();
        this.clickAction = in.readString();
        this.button = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
