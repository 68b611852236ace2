/*
 * A redeem option as a code and a display name. It is Parcelable so Redeem can write a list of
 * them with writeTypedList and rebuild the list with this CREATOR. Both strings are read back in
 * the order written.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemMethods implements Model, Parcelable {
    public String code;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public RedeemMethods() {
    }

    protected RedeemMethods(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Redeem reads its list of methods through this CREATOR, so any change to this parcel format
     * also changes Redeem parcels.
     */
    public static final Parcelable.Creator<RedeemMethods> CREATOR = new Parcelable.Creator<RedeemMethods>() {
        @Override
        public RedeemMethods createFromParcel(Parcel source) {
            return new RedeemMethods(source);
        }

        @Override
        public RedeemMethods[] newArray(int size) {
            return new RedeemMethods[size];
        }
    };
}
