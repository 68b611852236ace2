/*
 * Holds an expiry string and three counts, used, remaining and days left, convertible to JSON
 * through Model and passable as a Parcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NitroSubscription implements Model, Parcelable {

    public String expiredAt;
    public Integer usedCount;
    public Integer remainingCount;
    public Integer daysLeft;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expiredAt);
        // The counts are boxed Integers written with writeValue, which tags each value so null
        // stays null; readValue in the Parcel constructor relies on that tag and on this exact
        // order.
        dest.writeValue(this.usedCount);
        dest.writeValue(this.remainingCount);
        dest.writeValue(this.daysLeft);
    }

    public NitroSubscription() {
    }

    /**
     * Reads mirror writeToParcel: the string first, then the three counts in the same sequence.
     */
    protected NitroSubscription(Parcel in) {
        this.expiredAt = in.readString();
        this.usedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.daysLeft = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<NitroSubscription> CREATOR = new Parcelable.Creator<NitroSubscription>() {
        @Override
        public NitroSubscription createFromParcel(Parcel source) {
            return new NitroSubscription(source);
        }

        @Override
        public NitroSubscription[] newArray(int size) {
            return new NitroSubscription[size];
        }
    };
}
