/*
 * Holds one subscription-state record of flags, ids, date strings and a day count, filled by Gson
 * and passed between components as a Parcelable. Only daysLeft carries a SerializedName; the other
 * fields have no annotation, so they bind by field name unless the Gson instance changes naming.
 * The parcel layout is set by writeToParcel and read back in the same order by the protected
 * constructor.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SelectPlus implements Model, Parcelable {
    public static final Parcelable.Creator<SelectPlus> CREATOR = new Parcelable.Creator<SelectPlus>() {
        @Override
        public SelectPlus createFromParcel(Parcel source) {
            return new SelectPlus(source);
        }

        @Override
        public SelectPlus[] newArray(int size) {
            return new SelectPlus[size];
        }
    };
    public boolean isTmSelect;
    public String id;
    public String sideCta;
    public String subscriptionId;
    public String expiryDate;
    public String tstamp;
    public String status;
    public String hasPlayedQuiz;
    public boolean quizPlayed;
    public boolean bioAdded;
    public boolean likes_you;

    @SerializedName("daysLeft")
    public int daysLeft;

    public SelectPlus() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes in as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isTmSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.sideCta);
        dest.writeString(this.subscriptionId);
        dest.writeString(this.expiryDate);
        dest.writeString(this.tstamp);
        dest.writeString(this.status);
        dest.writeString(this.hasPlayedQuiz);
        // daysLeft sits between hasPlayedQuiz and quizPlayed here, not in declaration order; the
        // constructor reads it at the same spot, and moving one without the other shifts every
        // later value.
        dest.writeInt(this.daysLeft);
        dest.writeByte(this.quizPlayed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bioAdded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.likes_you ? (byte) 1 : (byte) 0);
    }

    protected SelectPlus(Parcel in) {
        this.isTmSelect = in.readByte() != 0;
        this.id = in.readString();
        this.sideCta = in.readString();
        this.subscriptionId = in.readString();
        this.expiryDate = in.readString();
        this.tstamp = in.readString();
        this.status = in.readString();
        this.hasPlayedQuiz = in.readString();
        this.daysLeft = in.readInt();
        this.quizPlayed = in.readByte() != 0;
        this.bioAdded = in.readByte() != 0;
        this.likes_you = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
