/*
 * Holds eight text fields: heading and subheading, impression text and unit, message and
 * submessage, and button text and cta. It converts to JSON through Model and travels between
 * components as a Parcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NitroStats implements Model, Parcelable {

    public String impressionText;
    public String impressionUnit;
    public String buttonText;
    public String subHeadingText;
    public String headingText;
    public String messageText;
    public String subMessageText;
    public String buttonCta;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order here, heading first and button fields last, differs from the field
        // declaration order; the Parcel constructor reads in this same order, so a new field must
        // be written and read at the same position in both.
        dest.writeString(this.headingText);
        dest.writeString(this.subHeadingText);
        dest.writeString(this.impressionText);
        dest.writeString(this.impressionUnit);
        dest.writeString(this.messageText);
        dest.writeString(this.subMessageText);
        dest.writeString(this.buttonText);
        dest.writeString(this.buttonCta);
    }

    public NitroStats() {
    }

    protected NitroStats(Parcel in) {
        // Every value is read with readString, so a field that was null when written comes back as
        // null.
        this.headingText = in.readString();
        this.subHeadingText = in.readString();
        this.impressionText = in.readString();
        this.impressionUnit = in.readString();
        this.messageText = in.readString();
        this.subMessageText = in.readString();
        this.buttonText = in.readString();
        this.buttonCta = in.readString();
    }

    public static final Parcelable.Creator<NitroStats> CREATOR = new Parcelable.Creator<NitroStats>() {
        @Override
        public NitroStats createFromParcel(Parcel source) {
            return new NitroStats(source);
        }

        @Override
        public NitroStats[] newArray(int size) {
            return new NitroStats[size];
        }
    };
}
