/*
 * Holds a trial offer's product identifier and display text. Gson maps both by field name, and the
 * Parcel form copies them in the order product, then text.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeTrialPackage implements Model, Parcelable {

    public String product;
    public String text;


    public static final Parcelable.Creator<FreeTrialPackage> CREATOR = new Parcelable.Creator<FreeTrialPackage>() {
        @Override
        public FreeTrialPackage createFromParcel(Parcel source) {
            return new FreeTrialPackage(source);
        }

        @Override
        public FreeTrialPackage[] newArray(int size) {
            return new FreeTrialPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker and reads back as null.
        dest.writeString(this.product);
        dest.writeString(this.text);
    }

    public FreeTrialPackage() {
    }

    protected FreeTrialPackage(Parcel in) {
        this.product = in.readString();
        this.text = in.readString();
    }
}
