/*
 * Parcelable wrapper around one payment method name; that name is the only value written to and
 * read from the Parcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment method the server wants selected first, by its name in the payment_methods list.
 */
public class PreferredGateway implements Model, Parcelable {
    public String name;

    public PreferredGateway() {
    }

    protected PreferredGateway(Parcel in) {
        // The single read matches the single write in writeToParcel.
        this.name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<PreferredGateway> CREATOR = new Parcelable.Creator<PreferredGateway>() {
        @Override
        public PreferredGateway createFromParcel(Parcel source) {
            return new PreferredGateway(source);
        }

        @Override
        public PreferredGateway[] newArray(int size) {
            return new PreferredGateway[size];
        }
    };
}
