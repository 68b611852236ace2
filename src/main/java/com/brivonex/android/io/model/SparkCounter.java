/*
 * Holds three spark counters (total, used and left) as strings taken from snake_case JSON keys,
 * and parcels them in that order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SparkCounter implements Model, Parcelable, ProfileModel {

    public static final Creator<SparkCounter> CREATOR = new Creator<SparkCounter>() {
        @Override
        public SparkCounter createFromParcel(Parcel source) {
            return new SparkCounter(source);
        }

        @Override
        public SparkCounter[] newArray(int size) {
            return new SparkCounter[size];
        }
    };
    @SerializedName("spark_count")
    public String sparkCount;
    @SerializedName("spark_used")
    public String sparkUsed;
    @SerializedName("spark_left")
    public String sparkLeft;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sparkCount);
        dest.writeString(this.sparkUsed);
        dest.writeString(this.sparkLeft);
    }

    public SparkCounter() {
    }

    /**
     * Reads sparkCount, sparkUsed and sparkLeft in the same order writeToParcel writes them. The
     * values stay strings, so callers must parse them before doing any arithmetic.
     */
    protected SparkCounter(Parcel in) {
        this.sparkCount = in.readString();
        this.sparkUsed = in.readString();
        this.sparkLeft = in.readString();
    }
}
