/*
 * Parcelable model without fields; both directions of parcelling touch no data, so an unparcelled
 * instance is always a fresh empty object.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of CityModel.cities, carried along with the list.
 */
public class Cities implements Model, Parcelable {

    public Cities() {
    }

    protected Cities(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cities> CREATOR = new Creator<Cities>() {
        @Override
        public Cities createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel, so the parcel position is left where it was.
            return new Cities(in);
        }

        @Override
        public Cities[] newArray(int size) {
            return new Cities[size];
        }
    };
}
