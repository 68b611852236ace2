/*
 * Carries an enable flag and a button position string, convertible to JSON through Model and
 * passable as a Parcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NitroConfig implements Model, Parcelable {
    public NitroConfig(){}
    public boolean enableNitro;
    public String buttonPosition;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as a single byte, 1 or 0, and the Parcel constructor must read the
        // byte before the string to match this order.
        dest.writeByte(this.enableNitro ? (byte) 1 : (byte) 0);
        dest.writeString(this.buttonPosition);
    }

    protected NitroConfig(Parcel in) {
        this.enableNitro = in.readByte() != 0;
        this.buttonPosition = in.readString();
    }

    public static final Parcelable.Creator<NitroConfig> CREATOR = new Parcelable.Creator<NitroConfig>() {
        @Override
        public NitroConfig createFromParcel(Parcel source) {
            return new NitroConfig(source);
        }

        @Override
        public NitroConfig[] newArray(int size) {
            return new NitroConfig[size];
        }
    };
}
