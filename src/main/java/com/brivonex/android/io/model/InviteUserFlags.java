/*
 * Carries a global referral flag, the user's referral code and two display texts as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * It stores the referral invite flags, the user's referral code and the texts to share and to show on the side menu.
 */
public class InviteUserFlags implements Model, Parcelable {
    public boolean globalReferralOn;
    public String myReferralCode;
    public String referralShareText;
    public String sideMenuText;

    public InviteUserFlags() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes into the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.globalReferralOn ? (byte) 1 : (byte) 0);
        dest.writeString(this.myReferralCode);
        dest.writeString(this.referralShareText);
        dest.writeString(this.sideMenuText);
    }

    protected InviteUserFlags(Parcel in) {
        // Any non-zero byte reads back as true, so the 1 written for true restores true.
        this.globalReferralOn = in.readByte() != 0;
        this.myReferralCode = in.readString();
        this.referralShareText = in.readString();
        this.sideMenuText = in.readString();
    }

    public static final Creator<InviteUserFlags> CREATOR = new Creator<InviteUserFlags>() {
        @Override
        public InviteUserFlags createFromParcel(Parcel source) {
            return new InviteUserFlags(source);
        }

        @Override
        public InviteUserFlags[] newArray(int size) {
            return new InviteUserFlags[size];
        }
    };
}
