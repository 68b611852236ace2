/*
 * Carries two flags and a frequency string that control a surge animation. The flags are parcelled
 * as bytes and the string after them, then read back in that same order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SurgeAnimData implements Model, Parcelable {

    public boolean showSurgeAnimation;
    public boolean repeat;
    /**
     * The frequency is kept as a raw string; nothing here parses it.
     */
    public String frequency;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 or 0 bytes, and their order must match the reads in
        // SurgeAnimData(Parcel).
        dest.writeByte(this.showSurgeAnimation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.repeat ? (byte) 1 : (byte) 0);
        dest.writeString(this.frequency);
    }

    public SurgeAnimData() {
    }

    protected SurgeAnimData(Parcel in) {
        this.showSurgeAnimation = in.readByte() != 0;
        this.repeat = in.readByte() != 0;
        this.frequency = in.readString();
    }

    public static final Parcelable.Creator<SurgeAnimData> CREATOR = new Parcelable.Creator<SurgeAnimData>() {
        @Override
        public SurgeAnimData createFromParcel(Parcel source) {
            return new SurgeAnimData(source);
        }

        @Override
        public SurgeAnimData[] newArray(int size) {
            return new SurgeAnimData[size];
        }
    };
}
