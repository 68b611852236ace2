/*
 * Wraps one boolean for a score feature and makes it Parcelable so that PopularityActivity can
 * embed it with writeParcelable. The single field travels as one byte.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectFlag implements Model, Parcelable {
    public boolean selectScoreEnabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.selectScoreEnabled ? (byte) 1 : (byte) 0);
    }

    public SelectFlag() {
    }

    protected SelectFlag(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.selectScoreEnabled = in.readByte() != 0;
    }

    public static final Creator<SelectFlag> CREATOR = new Creator<SelectFlag>() {
        @Override
        public SelectFlag createFromParcel(Parcel source) {
            return new SelectFlag(source);
        }

        @Override
        public SelectFlag[] newArray(int size) {
            return new SelectFlag[size];
        }
    };

}
