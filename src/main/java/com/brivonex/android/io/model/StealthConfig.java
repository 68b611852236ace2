/*
 * Holds the stealth flags and package name and carries them between components as a Parcel. The
 * only constructor is protected and reads from a Parcel, so the read order must match
 * writeToParcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StealthConfig implements Parcelable, Model {

    public final static Creator<StealthConfig> CREATOR = new Creator<StealthConfig>() {
        @Override
        public StealthConfig createFromParcel(Parcel in) {
            return new StealthConfig(in);
        }

        @Override
        public StealthConfig[] newArray(int size) {
            return new StealthConfig[size];
        }
    };

    public boolean enableStealth;
    public boolean activeStealth;
    public String stealthPackage;

    protected StealthConfig(Parcel in) {
        // Each flag is one byte; any nonzero value reads as true.
        enableStealth = in.readByte() != 0;
        activeStealth = in.readByte() != 0;
        stealthPackage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two flags first and the package string last, the same order the constructor
        // reads.
        dest.writeByte((byte) (enableStealth ? 1 : 0));
        dest.writeByte((byte) (activeStealth ? 1 : 0));
        dest.writeString(stealthPackage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
