/*
 * Holds display text, an action string and an enable switch, with Parcelable support so it can
 * travel in a Bundle or an Intent. Fields are written and read as string, string, byte.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeLoveModel implements Model, Parcelable {
    public String displayText;
    public String action;
    public boolean enable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayText);
        dest.writeString(this.action);
        // The switch is written as one byte and read back as true for any nonzero byte.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    public SafeLoveModel() {
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping any two reads would put values into
     * the wrong fields.
     */
    protected SafeLoveModel(Parcel in) {
        this.displayText = in.readString();
        this.action = in.readString();
        this.enable = in.readByte() != 0;
    }

    public static final Creator<SafeLoveModel> CREATOR = new Creator<SafeLoveModel>() {
        @Override
        public SafeLoveModel createFromParcel(Parcel source) {
            return new SafeLoveModel(source);
        }

        @Override
        public SafeLoveModel[] newArray(int size) {
            return new SafeLoveModel[size];
        }
    };
}
