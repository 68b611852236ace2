/*
 * Describes one trust score configuration entry, with a display name, section, enable flag and
 * optional score. It is read from JSON and parcelled as an element of TrustBuilderModel's typed
 * list.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrustscoreConfig implements Model, Parcelable {

    public String displayName, section;
    public boolean enable;

    /**
     * The score is a boxed Integer, so a missing score can stay null instead of becoming 0.
     */
    public Integer score;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        // writeValue writes a type tag before the value, so a null score survives the round trip
        // and readValue returns either an Integer or null.
        dest.writeValue(this.score);
    }

    public TrustscoreConfig() {
    }

    protected TrustscoreConfig(Parcel in) {
        this.displayName = in.readString();
        this.enable = in.readByte() != 0;
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrustscoreConfig> CREATOR = new Parcelable.Creator<TrustscoreConfig>() {
        @Override
        public TrustscoreConfig createFromParcel(Parcel source) {
            return new TrustscoreConfig(source);
        }

        @Override
        public TrustscoreConfig[] newArray(int size) {
            return new TrustscoreConfig[size];
        }
    };
}
