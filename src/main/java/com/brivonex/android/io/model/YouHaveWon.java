/*
 * Holds a won amount and its text, usable as a Model and passed between Android components as a
 * Parcelable that writes and reads both fields in one fixed order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YouHaveWon implements Model,Parcelable{
    public Integer amount;
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null amount intact; the Parcel constructor reads it back with
        // readValue before the text.
        dest.writeValue(this.amount);
        dest.writeString(this.text);
    }

    public YouHaveWon() {
    }

    protected YouHaveWon(Parcel in) {
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
    }

    public static final Parcelable.Creator<YouHaveWon> CREATOR = new Parcelable.Creator<YouHaveWon>() {
        @Override
        public YouHaveWon createFromParcel(Parcel source) {
            return new YouHaveWon(source);
        }

        @Override
        public YouHaveWon[] newArray(int size) {
            return new YouHaveWon[size];
        }
    };
}
