/*
 * Holds one label and value pair and carries it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel use the same field order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model Class to store an Id Type as a label and value pair.
 */
public class IdType implements Model, Parcelable {

    public static final Creator<IdType> CREATOR = new Creator<IdType>() {
        @Override
        public IdType createFromParcel(Parcel source) {
            return new IdType(source);
        }

        @Override
        public IdType[] newArray(int size) {
            return new IdType[size];
        }
    };
    public String label;
    public String value;

    public IdType() {

    }

    /**
     * Reads label and then value, the order writeToParcel writes them in. Swapping either side
     * would swap the two fields.
     */
    protected IdType(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }
}
