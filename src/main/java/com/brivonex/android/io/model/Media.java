/*
 * Field-less Parcelable model: parcelling writes and reads nothing, so it survives a Parcel only
 * as an empty object.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The media part of a NotificationData payload, carried along with it.
 */
public class Media implements Model, Parcelable {

    public Media() {
    }

    protected Media(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            // Reads nothing from the parcel, consistent with writeToParcel writing nothing.
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
