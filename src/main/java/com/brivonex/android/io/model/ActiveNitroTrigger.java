/*
 * Holds a trigger's activation window and two optional integer values, and lets it travel through
 * a Parcel. writeToParcel and the Parcel constructor must use the same field order: two strings,
 * then two Integers.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveNitroTrigger implements Model, Parcelable {
    public String activatesAt;

    public String deactivatesAt;

    public Integer duration;

    public Integer ttl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activatesAt);
        dest.writeString(this.deactivatesAt);
        // writeValue tags each value with its type, so a null duration or ttl survives the round
        // trip; readValue returns it and the cast restores Integer.
        dest.writeValue(this.duration);
        dest.writeValue(this.ttl);
    }

    public ActiveNitroTrigger() {
    }

    protected ActiveNitroTrigger(Parcel in) {
        this.activatesAt = in.readString();
        this.deactivatesAt = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ttl = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActiveNitroTrigger> CREATOR = new Parcelable.Creator<ActiveNitroTrigger>() {
        @Override
        public ActiveNitroTrigger createFromParcel(Parcel source) {
            return new ActiveNitroTrigger(source);
        }

        @Override
        public ActiveNitroTrigger[] newArray(int size) {
            return new ActiveNitroTrigger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
