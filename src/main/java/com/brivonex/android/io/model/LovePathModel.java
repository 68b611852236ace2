/*
 * Holds a display text and an enable flag for the love path feature and carries them between
 * Android components as a Parcelable.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model for storing info about lovepath
 */
public class LovePathModel implements Model, Parcelable {

    public static final Creator<LovePathModel> CREATOR = new Creator<LovePathModel>() {
        @Override
        public LovePathModel createFromParcel(Parcel source) {
            return new LovePathModel(source);
        }

        @Override
        public LovePathModel[] newArray(int size) {
            return new LovePathModel[size];
        }
    };
    public String displayText;
    public boolean enable;

    public LovePathModel() {
    }

    protected LovePathModel(Parcel in) {
        this.displayText = in.readString();
        // The flag travels as a byte and reads back as true for any non-zero value. It must come
        // after displayText, as writeToParcel writes it.
        this.enable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayText);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }
}
