/*
 * Holds a subscription's lifetime flag, expiry and days left, read from snake case JSON keys, and
 * carries them between Android components as a Parcelable.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Stores Likes You subscription details
 */
public class LikesYouSubscription implements Model, Parcelable {

    public static final Creator<LikesYouSubscription> CREATOR = new Creator<LikesYouSubscription>() {
        @Override
        public LikesYouSubscription createFromParcel(Parcel source) {
            return new LikesYouSubscription(source);
        }

        @Override
        public LikesYouSubscription[] newArray(int size) {
            return new LikesYouSubscription[size];
        }
    };

    @SerializedName("is_lifetime")
    public boolean isLifetime;

    @SerializedName("expired_at")
    public String expiredAt;

    /**
     * daysLeft is a String that stays null unless the JSON supplies days_left.
     */
    @SerializedName("days_left")
    public String daysLeft = null;


    public LikesYouSubscription() {
    }

    /**
     * Reads expiredAt, daysLeft, then isLifetime, matching writeToParcel. The boolean uses
     * Parcel's readBoolean and writeBoolean instead of a byte.
     */
    protected LikesYouSubscription(Parcel in) {
        this.expiredAt = in.readString();
        this.daysLeft = in.readString();
        this.isLifetime = in.readBoolean();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expiredAt);
        dest.writeString(this.daysLeft);
        dest.writeBoolean(this.isLifetime);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
