/*
 * One report choice, an icon reference and a reason, stored as two strings and passed between
 * components as a Parcelable that writes and reads icon first, then reason.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportOptions implements Model, Parcelable {
    public String icon;
    public String reason;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.reason);
    }

    public ReportOptions() {
    }

    protected ReportOptions(Parcel in) {
        this.icon = in.readString();
        this.reason = in.readString();
    }

    /**
     * Rebuilds an instance by delegating to the protected Parcel constructor. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<ReportOptions> CREATOR = new Creator<ReportOptions>() {
        @Override
        public ReportOptions createFromParcel(Parcel source) {
            return new ReportOptions(source);
        }

        @Override
        public ReportOptions[] newArray(int size) {
            return new ReportOptions[size];
        }
    };
}
