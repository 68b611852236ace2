/*
 * A status record with flags, ids, dates, a day count and quiz and bio markers, read from JSON by
 * Gson and passed around as a Parcelable. metadata is kept as a raw JSON string and parsed into a
 * MetaData object only when getMetadata is called, so the string is what travels in parcels.
 * writeToParcel and the Parcel constructor list fields in an order that differs from the
 * declarations, and the two must stay aligned with each other.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.JSONParser;

public class Select implements Model, Parcelable {
    public boolean isTmSelect;
    public String id;
    @SerializedName("side_cta")
    public String sideCta;
    public String subscriptionId;
    public String expiryDate;
    public boolean likesYou;
    public String tstamp;
    public String status;

    /**
     * daysLeft is a primitive int, so it stays 0 when the key is absent, never null.
     */
    @SerializedName("daysLeft")
    public int daysLeft;

    /**
     * Kept as text; getMetadata parses it on demand.
     */
    @SerializedName("metadata")
    public String metadata;
    public String hasPlayedQuiz;

    @SerializedName("quiz_played")
    public boolean quizPlayed;
    public boolean bioAdded;


    public boolean isSelectPlus;

    public String type;

    /**
     * Parses the metadata string through JSONParser into MetaData. Nothing here caches the result,
     * so each call parses the string again.
     */
    public MetaData getMetadata() {
        return JSONParser.fromJSON(this.metadata, MetaData.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isTmSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.sideCta);
        dest.writeString(this.subscriptionId);
        dest.writeString(this.expiryDate);
        dest.writeString(this.tstamp);
        dest.writeString(this.status);
        dest.writeString(this.hasPlayedQuiz);
        // writeInt pairs with readInt in the constructor. Moving it past a neighbouring string
        // write would misalign every later read.
        dest.writeInt(this.daysLeft);
        dest.writeByte(this.quizPlayed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bioAdded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.likesYou ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectPlus ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        // Only the raw string crosses the parcel, and getMetadata can rebuild the MetaData object
        // afterwards.
        dest.writeString(this.metadata);
    }


    public Select() {
    }

    protected Select(Parcel in) {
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
        this.likesYou = in.readByte() != 0;
        this.isSelectPlus = in.readByte() != 0;
        this.type = in.readString();
        this.metadata = in.readString();
    }

    public static final Creator<Select> CREATOR = new Creator<Select>() {
        @Override
        public Select createFromParcel(Parcel source) {
            return new Select(source);
        }

        @Override
        public Select[] newArray(int size) {
            return new Select[size];
        }
    };
}
