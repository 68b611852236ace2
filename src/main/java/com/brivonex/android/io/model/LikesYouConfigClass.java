/*
 * Holds five display strings for a likes you prompt, including its click action, and carries them
 * between Android components as a Parcelable.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Class for LikesYou Config
 */
public class LikesYouConfigClass implements Model, Parcelable {

    public static final Creator<LikesYouConfigClass> CREATOR = new Creator<LikesYouConfigClass>() {
        @Override
        public LikesYouConfigClass createFromParcel(Parcel source) {
            return new LikesYouConfigClass(source);
        }

        @Override
        public LikesYouConfigClass[] newArray(int size) {
            return new LikesYouConfigClass[size];
        }
    };
    public String message;
    public String title;
    public String clickAction;
    public String image;
    public String button;

    /**
     * Reads title, message, image, clickAction, then button, which is the order writeToParcel uses
     * and differs from the declaration order. The parcel order is the one that must stay in step.
     */
    protected LikesYouConfigClass(Parcel in) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.image);
        dest.writeString(this.clickAction);
        dest.writeString(this.button);
    }
}
