/*
 * Holds one sent spark's status, message, expiry values and the two user ids, read from JSON by
 * Gson and passed between Android components as a Parcelable. The three numbers are boxed
 * Integers, so a missing JSON key stays null, and the parcel code keeps that null.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SentSpark implements Model, Parcelable {
    public final static String TAG = SentSpark.class.getSimpleName();

    public static final Creator<SentSpark> CREATOR = new Creator<SentSpark>() {
        @Override
        public SentSpark createFromParcel(android.os.Parcel source) {
            return new SentSpark(source);
        }

        @Override
        public SentSpark[] newArray(int size) {
            return new SentSpark[size];
        }
    };
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public String status;
    @SerializedName("expired_date")
    public String expiredDate;
    @SerializedName("sender_id")
    public Integer senderId;
    @SerializedName("receiver_id")
    public Integer receiverId;
    @SerializedName("expiry_time")
    public Integer expiryTime;

    public SentSpark() {
    }

    /**
     * Reads in the order writeToParcel writes: senderId, receiverId, status, message, expiryTime,
     * expiredDate, which differs from declaration order. readValue returns whatever writeValue
     * stored, null included, and the cast to Integer accepts null.
     */
    protected SentSpark(android.os.Parcel in) {
        this.senderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.receiverId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.message = in.readString();
        this.expiryTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expiredDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(this.senderId);
        dest.writeValue(this.receiverId);
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeValue(this.expiryTime);
        dest.writeString(this.expiredDate);
    }
}
