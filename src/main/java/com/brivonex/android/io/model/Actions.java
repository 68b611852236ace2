/*
 * Empty Parcelable model: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so an instance crosses a Parcel carrying no data.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One action button of a NotificationData payload, carried along with it.
 */
public class Actions implements Model, Parcelable {

    public Actions() {
    }

    protected Actions(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Actions> CREATOR = new Creator<Actions>() {
        @Override
        public Actions createFromParcel(Parcel in) {
            // Builds from the parcel without reading, which matches the empty write above.
            return new Actions(in);
        }

        @Override
        public Actions[] newArray(int size) {
            return new Actions[size];
        }
    };
}
