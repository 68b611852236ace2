/*
 * Carries the outcome of applying a coupon: a success flag, a message, the coupon action and the
 * code, and parcels them in that order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppliedCoupon implements Model, Parcelable {
    public boolean success;
    public String message;
    public String couponAction;
    public String couponCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes in as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.couponAction);
        dest.writeString(this.couponCode);
    }

    /**
     * Refills an existing instance from a Parcel. Its read order must stay the same as in
     * writeToParcel and the Parcel constructor, or the fields swap.
     */
    public void readFromParcel(Parcel source) {
        this.success = source.readByte() != 0;
        this.message = source.readString();
        this.couponAction = source.readString();
        this.couponCode = source.readString();
    }

    public AppliedCoupon() {
    }

    protected AppliedCoupon(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.couponAction = in.readString();
        this.couponCode = in.readString();
    }

    public static final Parcelable.Creator<AppliedCoupon> CREATOR = new Parcelable.Creator<AppliedCoupon>() {
        @Override
        public AppliedCoupon createFromParcel(Parcel source) {
            return new AppliedCoupon(source);
        }

        @Override
        public AppliedCoupon[] newArray(int size) {
            return new AppliedCoupon[size];
        }
    };
}
