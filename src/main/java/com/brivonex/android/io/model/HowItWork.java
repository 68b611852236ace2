/*
 * Holds one step of an explainer list: an icon, some text and a link. Gson fills it from keys of
 * the same names, and it is copied through Parcels in the order icon, text, link, which the Parcel
 * constructor must follow exactly.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HowItWork  implements  Model, Parcelable{
    public final static String TAG = "HowItWork";

    public String icon;
    public String text;
    public String link;

    public static final Parcelable.Creator<HowItWork> CREATOR = new Parcelable.Creator<HowItWork>() {
        @Override
        public HowItWork createFromParcel(Parcel source) {
            return new HowItWork(source);
        }

        @Override
        public HowItWork[] newArray(int size) {
            return new HowItWork[size];
        }
    };

    public HowItWork() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as a marker and read back as null.
        dest.writeString(this.icon);
        dest.writeString(this.text);
        dest.writeString(this.link);
    }

    protected HowItWork(Parcel in) {
        this.icon = in.readString();
        this.text = in.readString();
        this.link = in.readString();
    }
}
