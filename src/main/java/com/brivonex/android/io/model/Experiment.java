/*
 * Parcelable model that holds no fields; writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so any value it is given is not carried through a Parcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's experiment assignments in UserConfig; read only as a whole, through toJson.
 */
public class Experiment implements Model, Parcelable {

    public Experiment() {
    }

    protected Experiment(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Experiment> CREATOR = new Creator<Experiment>() {
        @Override
        public Experiment createFromParcel(Parcel in) {
            // Creates an empty instance without reading, in step with the empty write.
            return new Experiment(in);
        }

        @Override
        public Experiment[] newArray(int size) {
            return new Experiment[size];
        }
    };
}
