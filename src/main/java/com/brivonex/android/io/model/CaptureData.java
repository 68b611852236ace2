/*
 * Holds two flags that tell whether to ask for an email and for a phone number, and parcels them
 * as one byte each in that order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptureData implements Model, Parcelable {
    public boolean askEmail;
    public boolean askPhoneNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: askEmail comes from the first byte and askPhoneNumber from the second, so
        // a true/false pair becomes the bytes 1, 0.
        dest.writeByte(this.askEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.askPhoneNumber ? (byte) 1 : (byte) 0);
    }

    public CaptureData() {
    }

    protected CaptureData(Parcel in) {
        this.askEmail = in.readByte() != 0;
        this.askPhoneNumber = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CaptureData> CREATOR = new Parcelable.Creator<CaptureData>() {
        @Override
        public CaptureData createFromParcel(Parcel source) {
            return new CaptureData(source);
        }

        @Override
        public CaptureData[] newArray(int size) {
            return new CaptureData[size];
        }
    };
}
