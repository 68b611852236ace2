/*
 * Holds the spark display options read from JSON under the snake_case keys, and lets them travel
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must use the
 * same field order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SparkSettings implements Model, Parcelable {

    public static final String TAG = "SparkSettings";

    @SerializedName("enable_spark_message")
    public boolean enableSparkMessage;

    @SerializedName("enable_spark_animation")
    public boolean enableSparkAnimation;

    @SerializedName("spark_icon")
    public String sparkIcon;

    /**
     * Used by Android to rebuild instances from a Parcel by calling the protected constructor.
     */
    public static final Creator<SparkSettings> CREATOR = new Creator<SparkSettings>() {
        @Override
        public SparkSettings createFromParcel(Parcel source) {
            return new SparkSettings(source);
        }

        @Override
        public SparkSettings[] newArray(int size) {
            return new SparkSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The icon is written before the two flags, which differs from the order the fields are
        // declared in; the constructor reads in this same order.
        dest.writeString(this.sparkIcon);
        // Booleans are stored as single bytes, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte(this.enableSparkMessage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSparkAnimation ? (byte) 1 : (byte) 0);
    }

    public SparkSettings() {
    }

    protected SparkSettings(Parcel in) {
        this.sparkIcon = in.readString();
        this.enableSparkMessage = in.readByte() != 0;
        this.enableSparkAnimation = in.readByte() != 0;
    }

}
