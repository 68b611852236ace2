/*
 * Holds an amount and a text, usable as a Model and passed between Android components as a
 * Parcelable that writes and reads the two fields in the same order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YouCanWin implements Model,Parcelable {
    public Integer amount;
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null amount survive the parcel; the constructor reads it back with
        // readValue.
        dest.writeValue(this.amount);
        dest.writeString(this.text);
    }

    public YouCanWin() {
    }

    protected YouCanWin(Parcel in) {
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
    }

    public static final Parcelable.Creator<YouCanWin> CREATOR = new Parcelable.Creator<YouCanWin>() {
        @Override
        public YouCanWin createFromParcel(Parcel source) {
            return new YouCanWin(source);
        }

        @Override
        public YouCanWin[] newArray(int size) {
            return new YouCanWin[size];
        }
    };
}
